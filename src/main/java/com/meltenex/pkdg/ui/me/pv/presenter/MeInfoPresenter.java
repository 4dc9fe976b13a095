/*
 * Fetches profile info for the me screen and delivers it to the view only when both the view and
 * the payload exist.
 */
package com.meltenex.pkdg.ui.me.pv.presenter;

import com.meltenex.pkdg.bean.result.me.MeInfoBean;
import com.meltenex.pkdg.mvp.BasePresenter;
import com.meltenex.pkdg.net.NetWorkManager;
import com.meltenex.pkdg.net.response.BaseObserver;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.net.response.ResponseTransformer;
import com.meltenex.pkdg.net.schedulers.SchedulerProvider;
import com.meltenex.pkdg.ui.me.pv.view.MeInfoView;

public class MeInfoPresenter extends BasePresenter<MeInfoView> {

    public MeInfoPresenter() {
    }

    /**
     * 获取信息
     */
    public void getInfo() {
        NetWorkManager.getRequest().getMeParentInfo()
            .compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(new BaseObserver<Response<MeInfoBean>>() {

                @Override
                public void onNext(Response<MeInfoBean> response) {
                    // Both checks are combined, so a null payload produces no callback at all and
                    // the view gets no signal that loading finished.
                    if (mView != null && response.getData() != null) {
                        mView.getInfoSuccess(response.getData());
                    }
                }

                @Override
                public void onTokenInvalid(String authCode, String desc) {
                    if (mView != null) {
                        // Token expiry is the only outcome besides success that reaches the view;
                        // an empty body ends silently as well.
                        mView.loginInvalid(authCode, desc);
                    }
                }

                @Override
                public void onFailApiException(String desc) {
                    // failures are not reported to the view
                    if (mView != null) {
                    }
                }
            });
    }
}
