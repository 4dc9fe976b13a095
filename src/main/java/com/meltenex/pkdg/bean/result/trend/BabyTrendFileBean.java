/*
 * Holds one uploaded file entry for a posted trend: a file type, a network URL, a video cover
 * image URL and a VOD video id, all kept as strings behind plain getters and setters with no
 * checks.
 */
package com.meltenex.pkdg.bean.result.trend;

/**
 * 发布动态上传文件 视频
 */
public class BabyTrendFileBean {

    private String fileType;
    private String fileNetUrl;
    private String fileVideoNetImg;

    /**
     * Unlike the other fields this one is snake case, and its getter and setter keep that name.
     */
    private String  vod_video_id ;

    public String getVod_video_id() {
        return vod_video_id;
    }

    public void setVod_video_id(String vod_video_id) {
        this.vod_video_id = vod_video_id;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getFileNetUrl() {
        return fileNetUrl;
    }

    public void setFileNetUrl(String fileNetUrl) {
        this.fileNetUrl = fileNetUrl;
    }

    public String getFileVideoNetImg() {
        return fileVideoNetImg;
    }

    public void setFileVideoNetImg(String fileVideoNetImg) {
        this.fileVideoNetImg = fileVideoNetImg;
    }
}
