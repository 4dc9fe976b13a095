/*
 * Handles phone-number and login-password changes for the SetPwdView. There are two code requests,
 * setPhoneSendCode with a phone and sendCode without arguments, and two change requests,
 * updatePhone and updatePwd. Nothing here enforces any order between them. All four share one
 * pipeline: handleResult(), the shared schedulers, and a BaseObserver that checks mView for null
 * before reporting. Both code requests report through sendCodeSuccess and sendCodeFail, and both
 * changes through setPwdSuccess and dialogErrorMsg, so the view cannot tell the phone flow from
 * the password flow by callback alone.
 */
package com.meltenex.pkdg.ui.me.pv.presenter;

import com.meltenex.pkdg.mvp.BasePresenter;
import com.meltenex.pkdg.net.NetWorkManager;
import com.meltenex.pkdg.net.response.BaseObserver;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.net.response.ResponseTransformer;
import com.meltenex.pkdg.net.schedulers.SchedulerProvider;
import com.meltenex.pkdg.ui.me.pv.view.SetPwdView;

public class SetPwdPresenter extends BasePresenter<SetPwdView> {


    /**
     * 更换手机发送验证码
     *
     * @param phone
     */
    public void setPhoneSendCode(String phone) {
        // The phone number is sent with this code request, unlike sendCode below, which takes no
        // argument.
        NetWorkManager.getRequest().setPhoneSendCode(phone).compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<Object>>() {
                    @Override
                    public void onNext(Response<Object> response) {
                        if (null!=mView){
                            mView.sendCodeSuccess(response);
                        }
                    }
                    @Override
                    public void onTokenInvalid(String code, String msg) {
                        if (null!=mView){
                            mView.loginInvalid(code,msg);
                        }
                    }
                    @Override
                    public void onFailApiException(String msg) {
                        if (null!=mView){
                            mView.sendCodeFail(msg);
                        }
                    }
                });
    }

    /**
     * 更换手机
     *
     * @param phone
     * @param code
     */
    public void updatePhone(String phone,String code) {
        NetWorkManager.getRequest().updatePhone(phone,code).compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<Object>>() {
                    @Override
                    public void onNext(Response<Object> response) {
                        if (null!=mView){
                            // A successful phone change is reported through setPwdSuccess, the
                            // same callback used for a password change.
                            mView.setPwdSuccess(response);
                        }
                    }
                    @Override
                    public void onTokenInvalid(String code, String msg) {
                        if (null!=mView){
                            mView.loginInvalid(code,msg);
                        }
                    }
                    @Override
                    public void onFailApiException(String msg) {
                        if (null!=mView){
                            // Failures of the change itself are shown in the generic dialog with
                            // empty second and third arguments, while code request failures go to
                            // sendCodeFail.
                            mView.dialogErrorMsg(msg,"","");
                        }
                    }
                });
    }

    /**
     * 发送验证码
     */
    public void sendCode() {
        // No phone number or other argument is passed, so nothing in this method chooses where the
        // code is sent.
        NetWorkManager.getRequest().updateLoginPwdSendCode().compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<Object>>() {
                    @Override
                    public void onNext(Response<Object> response) {
                        if (null!=mView){
                            mView.sendCodeSuccess(response);
                        }
                    }
                    @Override
                    public void onTokenInvalid(String code, String msg) {
                        if (null!=mView){
                            mView.loginInvalid(code,msg);
                        }
                    }
                    @Override
                    public void onFailApiException(String msg) {
                        if (null!=mView){
                            mView.sendCodeFail(msg);
                        }
                    }
                });
    }

    /**
     * 修改密码
     *
     */
    public void updatePwd(String oldPwd,String newPwd) {
        // newPwd is sent in both the second and the third position, so the request always receives
        // two equal values for the new password.
        NetWorkManager.getRequest().updateLoginPwd(oldPwd,newPwd,newPwd).compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<Object>>() {
                    @Override
                    public void onNext(Response<Object> response) {
                        if (null!=mView){
                             mView.setPwdSuccess(response);
                        }
                    }

                    @Override
                    public void onTokenInvalid(String code, String msg) {
                        if (null!=mView){
                            mView.loginInvalid(code,msg);
                        }
                    }
                    @Override
                    public void onFailApiException(String msg) {
                        if (null!=mView){
                            mView.dialogErrorMsg(msg,"","");
                        }
                    }
                });
    }
}
