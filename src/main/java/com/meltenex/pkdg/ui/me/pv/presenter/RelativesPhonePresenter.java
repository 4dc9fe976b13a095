/*
 * Runs the two requests behind adding a relative by phone: sendCode asks for a verification code
 * for a phone number, and submitData sends the relation, the phone and that code. Both follow the
 * same pipeline: handleResult(), the shared schedulers, and a BaseObserver that reports to the
 * RelativesPhoneView in mView only when it is non-null. Nothing here links the two calls, so the
 * code given to submitData is whatever the caller supplies.
 */
package com.meltenex.pkdg.ui.me.pv.presenter;

import com.meltenex.pkdg.bean.result.me.RelativesPhoneResultBean;
import com.meltenex.pkdg.mvp.BasePresenter;
import com.meltenex.pkdg.net.NetWorkManager;
import com.meltenex.pkdg.net.response.BaseObserver;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.net.response.ResponseTransformer;
import com.meltenex.pkdg.net.schedulers.SchedulerProvider;
import com.meltenex.pkdg.ui.me.pv.view.RelativesPhoneView;

public class RelativesPhonePresenter extends BasePresenter<RelativesPhoneView> {


    /**
     * 发送验证码
     *
     * @param phone
     * @param codeType
     */
    public void sendCode(String phone,String codeType) {
        // phone and codeType are passed straight into the request without any check here.
        NetWorkManager.getRequest().relativesPhoneSendCode(phone,codeType).compose(ResponseTransformer.handleResult())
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
                            // A failed code request goes to sendCodeFail rather than a generic
                            // dialog, giving the view a separate path for this case.
                            mView.sendCodeFail(msg);
                        }
                    }
                });
    }

    /**
     * 提交信息
     *
     * @param phone
     */
    public void submitData(String relation,String phone,String code) {
        NetWorkManager.getRequest().inviteRelativesPhone(relation,phone,code).compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<RelativesPhoneResultBean>>() {
                    @Override
                    public void onNext(Response<RelativesPhoneResultBean> response) {
                        if (null!=mView){
                            // A successful response without data is still treated as a failure:
                            // the view gets inviteFail with a fixed message, so inviteSuccess only
                            // ever receives non-null data.
                            if (response.getData()!=null){
                                mView.inviteSuccess(response.getData());
                            }else {
                                mView.inviteFail("邀请失败");
                            }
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
                            // API failures reach the same inviteFail callback as the empty-data
                            // case, carrying the server's message instead of the fixed one.
                            mView.inviteFail(msg);
                        }
                    }
                });
    }
}
