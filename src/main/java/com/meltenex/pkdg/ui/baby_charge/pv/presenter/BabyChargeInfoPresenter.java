/*
 * Fetches one baby-charge detail record by id and reports the outcome to a BabyChargeInfoView.
 * getInfo builds the request, composes the shared result handler and then the scheduler setup onto
 * it, and subscribes a BaseObserver. The observer's callbacks map token expiry, API failure and a
 * delivered response onto the view's loginInvalid, getInfoFail and getInfoSuccess.
 */
package com.meltenex.pkdg.ui.baby_charge.pv.presenter;

import com.meltenex.pkdg.bean.result.baby_charge.BabyChargeInfoBean;
import com.meltenex.pkdg.mvp.BasePresenter;
import com.meltenex.pkdg.net.NetWorkManager;
import com.meltenex.pkdg.net.response.BaseObserver;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.net.response.ResponseTransformer;
import com.meltenex.pkdg.net.schedulers.SchedulerProvider;
import com.meltenex.pkdg.ui.baby_charge.pv.view.BabyChargeInfoView;

public class BabyChargeInfoPresenter extends BasePresenter<BabyChargeInfoView> {

    /**
     * The id goes to getBabyChargeInfo unchanged and each call starts its own request. The result
     * reaches the view only through the observer callbacks; the method returns nothing.
     */
    public void getInfo(String id) {
        NetWorkManager.getRequest().getBabyChargeInfo(id)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<BabyChargeInfoBean>>() {
                    @Override
                    public void onTokenInvalid(String errorId, String errorMessage) {
                        // Each callback checks mView first, so a response that arrives while no
                        // view is held is dropped rather than throwing on a null reference.
                        if (null != mView) {
                            mView.loginInvalid(errorId, errorMessage);
                        }
                    }

                    @Override
                    public void onFailApiException(String message) {
                        if (null != mView) {
                            mView.getInfoFail(message);
                        }
                    }

                    @Override
                    public void onNext(Response<BabyChargeInfoBean> response) {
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
