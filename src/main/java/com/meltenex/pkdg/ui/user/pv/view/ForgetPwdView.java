/*
 * Callback contract for the password-reset screen, reporting the send-code result or failure and
 * the password-set result.
 */
package com.meltenex.pkdg.ui.user.pv.view;

import com.meltenex.pkdg.mvp.BaseMvpView;
import com.meltenex.pkdg.net.response.Response;

public interface ForgetPwdView extends BaseMvpView {
    void sendCodeSuccess(Response<Object> objectResponse);

    void sendCodeFail(String message);

    void setPwdSuccess(Response<Object> objectResponse);
}
