/*
 * Splits errors into a token-invalid path and a general failure path; subclasses implement onNext
 * and both error callbacks, while onSubscribe and onComplete do nothing.
 */
package com.meltenex.pkdg.net.response;

import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 网络请求回调：成功走 onNext，登录失效走 onTokenInvalid，其余失败走 onFailApiException。
 */
public abstract class BaseObserver<T> implements Observer<T> {

    /**
     * 服务器的登录失效状态码
     */
    public static final String CODE_TOKEN_INVALID = "401";

    /**
     * The Disposable is dropped, so a subscription cannot be cancelled through this class.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public abstract void onNext(T t);

    @Override
    public void onError(Throwable e) {
        Logger.e(e, "网络请求失败");
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            // Only an ApiException with code "401" reaches onTokenInvalid; other codes pass the
            // server's message through.
            if (CODE_TOKEN_INVALID.equals(apiException.getCode())) {
                onTokenInvalid(apiException.getCode(), apiException.getMessage());
            } else {
                onFailApiException(apiException.getMessage());
            }
        } else {
            // Any non-ApiException, such as an IO or parse error, gets this fixed message instead
            // of its own.
            onFailApiException("网络异常，请稍后重试");
        }
    }

    @Override
    public void onComplete() {
    }

    /**
     * 登录失效
     */
    public abstract void onTokenInvalid(String code, String msg);

    /**
     * 请求失败，msg 可直接展示给用户
     */
    public abstract void onFailApiException(String msg);
}
