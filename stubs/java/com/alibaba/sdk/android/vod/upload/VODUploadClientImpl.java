// Stand-in for the Aliyun VOD upload SDK's VODUploadClientImpl (com.alibaba.sdk.android.vod.upload),
// which no registry serves. Files added with addFile are uploaded one after another once start()
// is called: onUploadStarted(info) on the main thread, in which the app calls
// setUploadAuthAndAddress; the file is then sent with HTTP PUT to that address (body = the file's
// bytes, header UploadAuth) on okhttp's background threads. A 200 answer {"VideoId":"<id>"} gives
// onUploadSucceed, anything else or an IO error onUploadFailed; progress, success and failure are
// reported on the main thread.
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.vod.upload.common.UploadStateType;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.alibaba.sdk.android.vod.upload.model.VodUploadResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

public class VODUploadClientImpl {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final MediaType OCTET_STREAM = MediaType.get("application/octet-stream");

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final List<UploadFileInfo> mFiles = new ArrayList<>();
    private VODUploadCallback mCallback;

    public VODUploadClientImpl(Context context) {
    }

    public void init(VODUploadCallback callback) {
        mCallback = callback;
    }

    /**
     * 转码模板组：替身服务端不转码，不使用
     */
    public void setTemplateGroupId(String templateGroupId) {
    }

    /**
     * 存储区域：替身服务端只有一个上传地址，不使用
     */
    public void setRegion(String region) {
    }

    /**
     * 添加待上传文件：vodInfo（标题、描述、分类）只对真实点播服务有意义，这里不发送
     */
    public void addFile(String filePath, VodInfo vodInfo) {
        mFiles.add(new UploadFileInfo(filePath));
    }

    public void start() {
        startNext();
    }

    /**
     * 开始下一个待上传的文件
     */
    private void startNext() {
        for (UploadFileInfo info : mFiles) {
            if (info.getStatus() == UploadStateType.INIT) {
                info.setStatus(UploadStateType.UPLOADING);
                mMainHandler.post(() -> mCallback.onUploadStarted(info));
                return;
            }
        }
    }

    /**
     * The uploadAuth string is sent unchanged as an UploadAuth header, and uploadAddress is used
     * directly as the PUT URL. In the VOD SDK, both values are the Base64-encoded voucher fields
     * from the server's create-upload call, and the file is uploaded to OSS.
     */
    public void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress) {
        final File file = new File(info.getFilePath());
        final long total = file.length();
        RequestBody body = new RequestBody() {
            @Override
            public MediaType contentType() {
                return OCTET_STREAM;
            }

            @Override
            public long contentLength() {
                return total;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                byte[] buffer = new byte[64 * 1024];
                long uploaded = 0;
                try (InputStream in = new FileInputStream(file)) {
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        sink.write(buffer, 0, n);
                        uploaded += n;
                        final long done = uploaded;
                        mMainHandler.post(() -> mCallback.onUploadProgress(info, done, total));
                    }
                }
            }
        };
        Request request = new Request.Builder()
                .url(uploadAddress)
                .header("UploadAuth", uploadAuth)
                .put(body)
                .build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finishFailed(info, e.getClass().getSimpleName(), String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                String text;
                try {
                    text = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                if (response.code() == 200) {
                    try {
                        String videoId = new JSONObject(text).getString("VideoId");
                        mMainHandler.post(() -> {
                            info.setStatus(UploadStateType.SUCCESS);
                            mCallback.onUploadSucceed(info, new VodUploadResult(videoId));
                            startNext();
                        });
                        return;
                    } catch (JSONException e) {
                        // 应答不是 {"VideoId":...}，按失败处理
                    }
                }
                finishFailed(info, String.valueOf(response.code()), text);
            }
        });
    }

    private void finishFailed(UploadFileInfo info, String code, String message) {
        mMainHandler.post(() -> {
            info.setStatus(UploadStateType.FAILURE);
            mCallback.onUploadFailed(info, code, message);
            startNext();
        });
    }
}
