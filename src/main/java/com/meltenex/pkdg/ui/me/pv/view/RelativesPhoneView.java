/*
 * Callbacks for inviting a relative by phone: code sent, or failed with a message, then the invite
 * result or a failure message.
 */
package com.meltenex.pkdg.ui.me.pv.view;

import com.meltenex.pkdg.bean.result.me.RelativesPhoneResultBean;
import com.meltenex.pkdg.mvp.BaseMvpView;
import com.meltenex.pkdg.net.response.Response;

/**
 * 手机号邀请亲友：验证码与邀请的回调
 */
public interface RelativesPhoneView extends BaseMvpView {

    void sendCodeSuccess(Response<Object> response);

    void sendCodeFail(String msg);

    void inviteSuccess(RelativesPhoneResultBean result);

    void inviteFail(String msg);
}
