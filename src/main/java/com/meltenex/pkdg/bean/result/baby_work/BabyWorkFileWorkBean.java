/*
 * Holds four String values for one file: network URL, type, video image URL and vod_video_id. Each
 * is stored and returned with no checks.
 */
package com.meltenex.pkdg.bean.result.baby_work;

public class BabyWorkFileWorkBean {

    private String fileNetUrl;
    /**
     * fileType is a free String, and nothing here ties which of fileVideoNetImg or vod_video_id is
     * filled to its value.
     */
    private String fileType;
    private String fileVideoNetImg;
    private String vod_video_id;

    /**
     * Field names mix camelCase and snake_case, and each accessor copies its field's spelling
     * exactly, e.g. getVod_video_id and getFileNetUrl.
     */
    public String getVod_video_id() {
        return vod_video_id;
    }

    public void setVod_video_id(String vod_video_id) {
        this.vod_video_id = vod_video_id;
    }

    public String getFileVideoNetImg() {
        return fileVideoNetImg;
    }

    public void setFileVideoNetImg(String fileVideoNetImg) {
        this.fileVideoNetImg = fileVideoNetImg;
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
}
