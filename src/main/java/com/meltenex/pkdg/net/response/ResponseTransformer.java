package com.meltenex.pkdg.net.response;

import io.reactivex.ObservableTransformer;

/**
 * 只有 code 为 "200" 的结果交给 onNext（data 可能为 null），其他 code 转为 ApiException。
 */
public class ResponseTransformer {

    public static final String CODE_SUCCESS = "200";

    public static <T> ObservableTransformer<Response<T>, Response<T>> handleResult() {
        // Throwing inside map makes RxJava send the ApiException to onError, where BaseObserver
        // picks it up. A null code also fails, because equals is called on the constant.
        return upstream -> upstream.map(response -> {
            if (!CODE_SUCCESS.equals(response.getCode())) {
                throw new ApiException(response.getCode(), response.getMsg());
            }
            return response;
        });
    }
}
