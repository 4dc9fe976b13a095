/*
 * Submits a payment for one baby-charge item and tells a PayResultView whether it worked.
 * payCharge sends the id, the chosen pay type and a fixed "2" to payBabyCharge. It runs the result
 * through the shared result and scheduler transforms, then routes token expiry, API failure and
 * the returned string to loginInvalid, payFail and paySuccess.
 */
package com.meltenex.pkdg.ui.baby_charge.pv.presenter;

import com.meltenex.pkdg.common.pv.view.PayResultView;
import com.meltenex.pkdg.mvp.BasePresenter;
import com.meltenex.pkdg.net.NetWorkManager;
import com.meltenex.pkdg.net.response.BaseObserver;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.net.response.ResponseTransformer;
import com.meltenex.pkdg.net.schedulers.SchedulerProvider;
import com.meltenex.pkdg.util.custom.str.StringUtils;

public class BabyChargePayPresenter extends BasePresenter<PayResultView> {

    /**
     * pay_type is final because the anonymous observer captures it. It is handed back with
     * paySuccess so the view knows which pay type the returned string belongs to.
     */
    public void payCharge(String id, final String pay_type) {
        NetWorkManager.getRequest().payBabyCharge(id, pay_type, "2")
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<String>>() {
                    @Override
                    public void onTokenInvalid(String errorId, String errorMessage) {
                        if (null != mView) {
                            mView.loginInvalid(errorId, errorMessage);
                        }
                    }

                    @Override
                    public void onFailApiException(String message) {
                        if (null != mView) {
                            mView.payFail(message);
                        }
                    }

                    @Override
                    public void onNext(Response<String> response) {
                        if (null != mView) {
                            // Success needs data that passes StringUtils.isNotBlank. Anything else
                            // is reported through payFail with a fixed message, so paySuccess
                            // never receives it.
                            if (StringUtils.isNotBlank(response.getData())) {
                                mView.paySuccess(response.getData(), pay_type);
                            } else {
                                mView.payFail("支付失败");
                            }
                        }
                    }
                });
    }
}
