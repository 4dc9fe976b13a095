// Stand-in for okhttputils' BitmapCallback (com.zhy.http.okhttp.callback), which no registry
// serves: the answer of OkHttpUtils' GET, called on the main thread. onResponse gets null when the
// body is not an image.
package com.zhy.http.okhttp.callback;

import android.graphics.Bitmap;

import okhttp3.Call;

public abstract class BitmapCallback {

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(Bitmap response, int id);
}
