/*
 * Callbacks shared by password change and phone change: code sent, or failed with a message, and
 * the raw response on submit.
 */
package com.meltenex.pkdg.ui.me.pv.view;

import com.meltenex.pkdg.mvp.BaseMvpView;
import com.meltenex.pkdg.net.response.Response;

/**
 * 修改密码、更换手机号：验证码与提交的回调
 */
public interface SetPwdView extends BaseMvpView {

    void sendCodeSuccess(Response<Object> response);

    void sendCodeFail(String msg);

    void setPwdSuccess(Response<Object> response);
}
