/*
 * Fetches the detail of one monitor payment record by id for a MonitoryPayRecordInfoView. getInfo
 * passes the id to getMonitoryPayRecordInfo and composes the shared result and scheduler
 * transforms. Its observer turns token expiry, API failure or a delivered bean into loginInvalid,
 * getInfoFail or getInfoSuccess.
 */
package com.meltenex.pkdg.ui.baby_charge.pv.presenter;

import com.meltenex.pkdg.bean.result.baby_charge.MonitoryPayRecordInfoBean;
import com.meltenex.pkdg.mvp.BasePresenter;
import com.meltenex.pkdg.net.NetWorkManager;
import com.meltenex.pkdg.net.response.BaseObserver;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.net.response.ResponseTransformer;
import com.meltenex.pkdg.net.schedulers.SchedulerProvider;
import com.meltenex.pkdg.ui.baby_charge.pv.view.MonitoryPayRecordInfoView;

public class MonitoryPayRecordInfoPresenter extends BasePresenter<MonitoryPayRecordInfoView> {

    /**
     * The id is not checked here; whatever the caller passes goes into the request as is. The
     * outcome arrives only through the callbacks below.
     */
    public void getInfo(String id) {
        NetWorkManager.getRequest().getMonitoryPayRecordInfo(id)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<MonitoryPayRecordInfoBean>>() {
                    @Override
                    public void onTokenInvalid(String errorId, String errorMessage) {
                        if (null != mView) {
                            mView.loginInvalid(errorId, errorMessage);
                        }
                    }

                    @Override
                    public void onFailApiException(String message) {
                        // Both API errors and an empty response end in getInfoFail. The first
                        // carries the message handed to the observer, the second a fixed one.
                        if (null != mView) {
                            mView.getInfoFail(message);
                        }
                    }

                    @Override
                    public void onNext(Response<MonitoryPayRecordInfoBean> response) {
                        if (null != mView) {
                            if (response.getData() != null) {
                                mView.getInfoSuccess(response.getData());
                            } else {
                                mView.getInfoFail("暂无详情信息");
                            }
                        }
                    }
                });
    }
}
