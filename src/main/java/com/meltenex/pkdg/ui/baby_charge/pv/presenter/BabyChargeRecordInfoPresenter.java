/*
 * Fetches the detail of one baby-charge payment record by id for a BabyChargeRecordInfoView.
 * getInfo passes the id to getBabyChargeRecordInfo and composes the shared result and scheduler
 * transforms. The observer then turns token expiry, API failure or a delivered bean into
 * loginInvalid, getInfoFail or getInfoSuccess on the view.
 */
package com.meltenex.pkdg.ui.baby_charge.pv.presenter;

import com.meltenex.pkdg.bean.result.baby_charge.BabyChargeRecordInfoBean;
import com.meltenex.pkdg.mvp.BasePresenter;
import com.meltenex.pkdg.net.NetWorkManager;
import com.meltenex.pkdg.net.response.BaseObserver;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.net.response.ResponseTransformer;
import com.meltenex.pkdg.net.schedulers.SchedulerProvider;
import com.meltenex.pkdg.ui.baby_charge.pv.view.BabyChargeRecordInfoView;

public class BabyChargeRecordInfoPresenter extends BasePresenter<BabyChargeRecordInfoView> {

    /**
     * The view hears the outcome only through the callbacks below; the method itself returns
     * nothing and keeps no state between calls.
     */
    public void getInfo(String id) {
        NetWorkManager.getRequest().getBabyChargeRecordInfo(id)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<BabyChargeRecordInfoBean>>() {
                    @Override
                    public void onTokenInvalid(String errorId, String errorMessage) {
                        if (null != mView) {
                            mView.loginInvalid(errorId, errorMessage);
                        }
                    }

                    @Override
                    public void onFailApiException(String message) {
                        // API errors pass their own message straight to getInfoFail, while a
                        // missing bean below uses a fixed message. The view therefore shows either
                        // text through the same method.
                        if (null != mView) {
                            mView.getInfoFail(message);
                        }
                    }

                    @Override
                    public void onNext(Response<BabyChargeRecordInfoBean> response) {
                        if (null != mView) {
                            if (response.getData() != null) {
                                mView.getInfoSuccess(response.getData());
                            } else {
                                // Reached when the call succeeded but carried no bean. The view
                                // can tell this apart from an API error only by the message text.
                                mView.getInfoFail("暂无详情信息");
                            }
                        }
                    }
                });
    }
}
