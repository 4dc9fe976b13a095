/*
 * Runs the two network calls of password recovery: requesting an SMS code for a phone and setting
 * a new password with that code. Each request passes through the shared result-handling and
 * scheduler transforms and then reports to the attached ForgetPwdView. Every callback checks mView
 * for null, so a detached view receives nothing, and an invalid token goes to loginInvalid in both
 * requests.
 */
package com.meltenex.pkdg.ui.user.pv.presenter;

import com.meltenex.pkdg.mvp.BasePresenter;
import com.meltenex.pkdg.net.NetWorkManager;
import com.meltenex.pkdg.net.response.BaseObserver;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.net.response.ResponseTransformer;
import com.meltenex.pkdg.net.schedulers.SchedulerProvider;
import com.meltenex.pkdg.ui.user.pv.view.ForgetPwdView;

public class ForgetPwdPresenter extends BasePresenter<ForgetPwdView> {

    /**
     * The phone is sent as given; nothing here validates it.
     */
    public void sendCode(String phone) {
        NetWorkManager
                .getRequest()
                .forgetPwdSendCode(phone)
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
                        // Send-code failures use sendCodeFail, while forgetPwd reports failures
                        // through dialogErrorMsg with empty action and extra.
                        if (mView != null) mView.sendCodeFail(msg);
                    }
                });
    }

    public void forgetPwd(String phone, String code, String pwd) {
        // The same pwd fills two parameters of forgetUpdatePwd, so the server always receives
        // matching values in both.
        NetWorkManager
                .getRequest()
                .forgetUpdatePwd(phone, code, pwd, pwd)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<Object>>() {
                    @Override
                    public void onNext(Response<Object> response) {
                        // setPwdSuccess receives the whole response, including its message, rather
                        // than only its data.
                        if (mView != null) mView.setPwdSuccess(response);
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
