/*
 * A read-only result holding the three values a video-on-demand upload uses: the credential, the
 * target address and the video ID. It has no setters, so nothing here changes the values after
 * they are filled.
 */
package com.meltenex.pkdg.bean.common;

/**
 * 视频点播上传凭证。字段名与服务端返回的键一致（UploadAuth、UploadAddress 首字母大写）
 */
public class VideoFileUploadResultBean {

    //上传凭证
    private String UploadAuth;
    //上传地址
    private String UploadAddress;
    //视频ID
    private String video_id;

    public String getUploadAuth() {
        return UploadAuth;
    }

    public String getUploadAddress() {
        return UploadAddress;
    }

    public String getVideo_id() {
        return video_id;
    }
}
