/*
 * Reads the access token and baby token from the default shared preferences on every request. When
 * the access token is non-empty, it adds them as the Authorization and babyToken headers before
 * passing the request down the OkHttp chain. When the access token is empty, the request goes on
 * without either header.
 */
package com.meltenex.pkdg.net;

import android.util.Log;

import com.xuexiang.xutil.data.SPUtils;
import com.meltenex.pkdg.util.custom.str.StringUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TokenInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        String user_access_token = SPUtils.getString(SPUtils.getDefaultSharedPreferences(), "user_access_token", "");
        String user_baby_token = SPUtils.getString(SPUtils.getDefaultSharedPreferences(), "user_baby_token", "");
        Log.d("TokenInterceptor", "网络请求添加Token");
        Log.d("TokenInterceptor", "网络请求添加BabyToken");
        Request request = chain.request();
        // The baby token is sent only together with an access token. If the access token is set
        // but the baby token is empty, babyToken is still added with an empty value.
        if (StringUtils.isEmpty(user_access_token)) {
            Request build = request.newBuilder().build();
            return chain.proceed(build);
        } else {
            Request build = request.newBuilder()
                    .addHeader("Authorization", user_access_token)
                    .addHeader("babyToken", user_baby_token)
                    .build();
            return chain.proceed(build);
        }
    }
}
