// Stand-in for the Aliyun VOD upload SDK's VODUploadCallback (com.alibaba.sdk.android.vod.upload),
// which no registry serves: what VODUploadClientImpl reports, always on the main thread. The
// stand-in never retries and its auth does not expire, so the token-expired and retry calls are
// never made.
package com.alibaba.sdk.android.vod.upload;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodUploadResult;

public interface VODUploadCallback {

    /**
     * 文件开始上传：在这里调用 setUploadAuthAndAddress
     */
    void onUploadStarted(UploadFileInfo info);

    void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize);

    void onUploadSucceed(UploadFileInfo info, VodUploadResult result);

    void onUploadFailed(UploadFileInfo info, String code, String message);

    void onUploadTokenExpired();

    void onUploadRetry(String code, String message);

    void onUploadRetryResume();
}
