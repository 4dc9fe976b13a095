/*
 * Loads SafflowerBean data through getMeSafflowerInfo and sends a safflowerSignUp request. Each
 * request passes through handleResult() and the shared schedulers and reports to the SafflowerView
 * in mView only when it is non-null. Each method gives failures its own view callback instead of a
 * shared error dialog.
 */
package com.meltenex.pkdg.ui.me.pv.presenter;

import com.meltenex.pkdg.bean.result.me.SafflowerBean;
import com.meltenex.pkdg.mvp.BasePresenter;
import com.meltenex.pkdg.net.NetWorkManager;
import com.meltenex.pkdg.net.response.BaseObserver;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.net.response.ResponseTransformer;
import com.meltenex.pkdg.net.schedulers.SchedulerProvider;
import com.meltenex.pkdg.ui.me.pv.view.SafflowerView;

public class SafflowerPresenter extends BasePresenter<SafflowerView> {

    /**
     * 获取信息
     */
    public void getInfo() {
        NetWorkManager.getRequest().getMeSafflowerInfo().compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<SafflowerBean>>() {
                    @Override
                    public void onNext(Response<SafflowerBean> response) {
                        if (null!=mView){
                            // getInfoFail serves two cases: missing data, with a fixed message,
                            // and API failures, with the server's message. The view therefore
                            // handles one failure path for this request.
                            if (response.getData()!=null){
                                mView.getInfoSuccess(response.getData());
                            }else {
                                mView.getInfoFail("暂无信息");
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
                            mView.getInfoFail(msg);
                        }
                    }
                });
    }


    public void signUp() {
        NetWorkManager.getRequest().safflowerSignUp().compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<Object>>() {
                    @Override
                    public void onNext(Response<Object> response) {
                        if (null!=mView){
                                // The whole response is forwarded with no data check, since this
                                // request declares no specific payload type.
                                mView.signUpSuccess(response);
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
                            // API failures go to signUpFail rather than getInfoFail, so the view
                            // can tell which of the two requests failed.
                            mView.signUpFail(msg);
                        }
                    }
                });
    }


}
