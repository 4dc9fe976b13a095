/*
 * Sends login and login-code requests for LoginView screens such as LoginCodeActivity. Both chains
 * apply the shared result-handling and scheduling transforms and then forward the outcome to mView
 * only while a view is attached. API failures reach dialogErrorMsg with an empty action and extra,
 * and an invalid token goes to loginInvalid.
 */
package com.meltenex.pkdg.ui.user.pv.presenter;

import com.meltenex.pkdg.bean.result.login.LoginUserBean;
import com.meltenex.pkdg.mvp.BasePresenter;
import com.meltenex.pkdg.net.NetWorkManager;
import com.meltenex.pkdg.net.response.BaseObserver;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.net.response.ResponseTransformer;
import com.meltenex.pkdg.net.schedulers.SchedulerProvider;
import com.meltenex.pkdg.ui.user.pv.view.LoginView;

public class LoginPresenter extends BasePresenter<LoginView> {

    public void userLogin(String userPhone, String userPwd, String pushdeviceid, String pushDeviceName, String smsCode, String p) {
        // A fixed "2" is inserted before the caller's p, so p fills the last slot of the request;
        // LoginCodeActivity also passes "2" as p.
        NetWorkManager
                .getRequest()
                .userLogin(userPhone, userPwd, pushdeviceid, pushDeviceName, smsCode, "2", p)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<LoginUserBean>>() {
                    @Override
                    public void onNext(Response<LoginUserBean> response) {
                        if (mView != null) {
                            // A response with null data gets the same failure dialog as an error,
                            // so loginSuccess never receives null.
                            if (response.getData() != null)
                                mView.loginSuccess(response.getData());
                            else
                                mView.dialogErrorMsg("登录失败", "", "");
                        }
                    }

                    @Override
                    public void onTokenInvalid(String errCode, String errMsg) {
                        if (mView != null) mView.loginInvalid(errCode, errMsg);
                    }

                    @Override
                    public void onFailApiException(String msg) {
                        if (mView != null) mView.dialogErrorMsg(msg, "", "");
                    }
                });
    }

    /**
     * Unlike ForgetPwdPresenter.sendCode, failures here go to dialogErrorMsg, so
     * LoginCodeActivity's send button stays clickable and no countdown starts.
     */
    public void sendCode(String phone) {
        NetWorkManager
                .getRequest()
                .userLoginSendCode(phone)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<Object>>() {
                    @Override
                    public void onNext(Response<Object> response) {
                        if (mView != null) mView.sendCodeSuccess(response);
                    }

                    @Override
                    public void onTokenInvalid(String errCode, String errMsg) {
                        if (mView != null) mView.loginInvalid(errCode, errMsg);
                    }

                    @Override
                    public void onFailApiException(String msg) {
                        if (mView != null) mView.dialogErrorMsg(msg, "", "");
                    }
                });
    }
}
