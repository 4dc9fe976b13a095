/*
 * Sends the personal settings screen's account requests: cancelling the account, checking the app
 * version, loading the parent profile with getMeParentInfo, and calling settingset_trend. Each
 * method builds its request from NetWorkManager.getRequest(), composes
 * ResponseTransformer.handleResult() and then the shared schedulers from SchedulerProvider, and
 * subscribes a BaseObserver whose callbacks forward to the PersonalSetView held in the inherited
 * mView. Every callback checks mView for null before touching it, so a result that arrives while
 * mView is null is dropped. The methods share no state besides mView, and each call starts its own
 * independent subscription, so they can be called in any order.
 */
package com.meltenex.pkdg.ui.me.pv.presenter;

import com.alibaba.fastjson.JSONObject;
import com.meltenex.pkdg.bean.result.me.MeInfoBean;
import com.meltenex.pkdg.bean.result.me.NewVersionBean;
import com.meltenex.pkdg.mvp.BasePresenter;
import com.meltenex.pkdg.net.NetWorkManager;
import com.meltenex.pkdg.net.response.BaseObserver;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.net.response.ResponseTransformer;
import com.meltenex.pkdg.net.schedulers.SchedulerProvider;
import com.meltenex.pkdg.ui.me.pv.view.PersonalSetView;

public class PersonalSetPresenter extends BasePresenter<PersonalSetView> {


    /**
     * 注销账号
     */
    public void usercancel() {
        // handleResult() is composed before applySchedulers(), and the outcome then reaches one of
        // the three BaseObserver callbacks below: success, token invalid, or API failure.
        NetWorkManager.getRequest().usercancel().compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<JSONObject>>() {
                    @Override
                    public void onNext(Response<JSONObject> response) {
                        if (null!=mView){
                            // The whole Response goes to the view, not just its data, and the data
                            // is not checked for null here, so the view can read the code and
                            // message of the response on its own.
                            mView.getusercancelSuccess(response);
                        }
                    }

                    @Override
                    public void onTokenInvalid(String code, String msg) {
                        if (null!=mView){
                            // Token problems are reported through loginInvalid with the server's
                            // code and message passed on unchanged, the same handling used by
                            // every request in this class.
                            mView.loginInvalid(code,msg);
                        }
                    }

                    @Override
                    public void onFailApiException(String msg) {
                        if (null!=mView){
                            // The second argument names the request that failed, "usercancel" here
                            // and "settingset_trend" below, so one error dialog method serves both
                            // requests.
                            mView.dialogErrorMsg(msg, "usercancel", "");
                        }
                    }
                });
    }

    /**
     * 检查版本
     */
    public void getVersion() {
        // The version request is sent with the fixed argument "2"; nothing else varies between
        // calls.
        NetWorkManager.getRequest().getAppVersion("2").compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<NewVersionBean>>() {
                    @Override
                    public void onNext(Response<NewVersionBean> response) {
                        // Unlike usercancel, only the data part is forwarded, and only when it is
                        // non-null; a response with null data produces no view call at all.
                        if (null!=mView&&response.getData()!=null){
                            mView.getVersionSuccess(response.getData());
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
                        }
                    }
                });
    }



    /**
     * 获取个人信息
     */
    public void getInfo() {
        NetWorkManager.getRequest().getMeParentInfo().compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<MeInfoBean>>() {
                    @Override
                    public void onNext(Response<MeInfoBean> response) {
                        // Profile data reaches the view only when both the view and the data are
                        // non-null; otherwise the response is ignored.
                        if (null!=mView&&response.getData()!=null){
                            mView.getInfoSuccess(response.getData());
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
                        }
                    }
                });
    }

    public void settingset_trend() {
        // This request takes no arguments, and its payload is declared only as Response<Object>.
        NetWorkManager.getRequest().settingset_trend().compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<Object>>() {
                    @Override
                    public void onNext(Response<Object> response) {
                        if (null!=mView){
                            // Only getMsg() is passed on; the data part of this response is never
                            // read.
                            mView.gettrendSuccess(response.getMsg());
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
                            mView.dialogErrorMsg(msg, "settingset_trend", "");
                        }
                    }
                });
    }
}
