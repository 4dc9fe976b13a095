/*
 * Fetches the sign-in calendar info and reports it to the view. A missing payload is turned into
 * the same failure callback used for API errors, so the success path always gets data, while token
 * expiry goes to loginInvalid instead.
 */
package com.meltenex.pkdg.ui.me.pv.presenter;

import com.meltenex.pkdg.bean.result.me.MeSignUpBean;
import com.meltenex.pkdg.mvp.BasePresenter;
import com.meltenex.pkdg.net.NetWorkManager;
import com.meltenex.pkdg.net.response.BaseObserver;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.net.response.ResponseTransformer;
import com.meltenex.pkdg.net.schedulers.SchedulerProvider;
import com.meltenex.pkdg.ui.me.pv.view.MeSignUpView;

public class MeSignUpPresenter extends BasePresenter<MeSignUpView> {

    public MeSignUpPresenter() {
    }

    /**
     * 获取信息
     */
    public void getInfo() {
        NetWorkManager.getRequest().getMeSignUpCalendarInfo()
            .compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(new BaseObserver<Response<MeSignUpBean>>() {
                @Override
                public void onNext(Response<MeSignUpBean> response) {
                    if (mView != null) {
                        // A null payload becomes getInfoFail with a fixed message rather than
                        // being dropped, so on every onNext with a view attached, the view is told
                        // the load ended, either with data or with an error.
                        if (response.getData() != null) {
                            mView.getInfoSuccess(response.getData());
                        } else {
                            mView.getInfoFail("暂无签到信息");
                        }
                    }
                }

                @Override
                public void onTokenInvalid(String authCode, String desc) {
                    if (mView != null) {
                        mView.loginInvalid(authCode, desc);
                    }
                }

                @Override
                public void onFailApiException(String desc) {
                    if (mView != null) {
                        mView.getInfoFail(desc);
                    }
                }
            });
    }
}
