// Stand-in for the Aliyun VOD upload SDK's UploadStateType (com.alibaba.sdk.android.vod.upload.common),
// which no registry serves: the state of one file in VODUploadClientImpl.
package com.alibaba.sdk.android.vod.upload.common;

public enum UploadStateType {
    INIT,
    UPLOADING,
    SUCCESS,
    FAILURE
}
