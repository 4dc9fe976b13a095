// Stand-in for okhttputils' OkHttpUtils (com.zhy.http.okhttp), which no registry serves: a GET
// through its own okhttp3 client on okhttp's background threads; the answer (a decoded bitmap)
// or the failure is delivered on the main thread.
package com.zhy.http.okhttp;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.BitmapCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpUtils {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static class GetBuilder {
        private String mUrl;

        public GetBuilder url(String url) {
            mUrl = url;
            return this;
        }

        public RequestCall build() {
            return new RequestCall(new Request.Builder().url(mUrl).get().build());
        }
    }

    public static class RequestCall {
        private final Request mRequest;

        RequestCall(Request request) {
            mRequest = request;
        }

        /**
         * 异步请求图片，id 固定为 0
         */
        public void execute(final BitmapCallback callback) {
            // Only onError and onResponse are ever called here, and the id is always 0; the
            // library's execute also calls the callback's onBefore and onAfter, and its builder
            // takes an id.
            final Handler main = new Handler(Looper.getMainLooper());
            CLIENT.newCall(mRequest).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    main.post(() -> callback.onError(call, e, 0));
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try (ResponseBody body = response.body()) {
                        if (!response.isSuccessful()) {
                            IOException e = new IOException("HTTP " + response.code());
                            main.post(() -> callback.onError(call, e, 0));
                            return;
                        }
                        Bitmap bitmap = BitmapFactory.decodeStream(body.byteStream());
                        main.post(() -> callback.onResponse(bitmap, 0));
                    }
                }
            });
        }
    }
}
