/*
 * Callback contract for the login screen, reporting a sent verification code and the logged-in
 * user.
 */
package com.meltenex.pkdg.ui.user.pv.view;

import com.meltenex.pkdg.bean.result.login.LoginUserBean;
import com.meltenex.pkdg.mvp.BaseMvpView;
import com.meltenex.pkdg.net.response.Response;

public interface LoginView extends BaseMvpView {

    void sendCodeSuccess(Response<Object> objectResponse);

    void loginSuccess(LoginUserBean userBean);

}
