// Stand-in for the Aliyun VOD upload SDK's VodUploadResult (com.alibaba.sdk.android.vod.upload.model),
// which no registry serves: the video id the upload address answered with.
package com.alibaba.sdk.android.vod.upload.model;

public class VodUploadResult {

    private final String videoid;

    public VodUploadResult(String videoid) {
        this.videoid = videoid;
    }

    public String getVideoid() {
        return videoid;
    }

    /**
     * 替身服务端不生成封面图，始终为 null
     */
    public String getImageUrl() {
        return null;
    }
}
