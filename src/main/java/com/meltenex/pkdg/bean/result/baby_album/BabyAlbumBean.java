/*
 * A single album entry that exposes an image path, a direct video URL and a video-on-demand ID.
 * All three are read-only strings.
 */
package com.meltenex.pkdg.bean.result.baby_album;

/**
 * 相册里的一张图片或一段视频
 */
public class BabyAlbumBean {

    private String image;
    private String video_url;
    private String vod_video_id;

    public String getImage() {
        return image;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String getVod_video_id() {
        return vod_video_id;
    }
}
