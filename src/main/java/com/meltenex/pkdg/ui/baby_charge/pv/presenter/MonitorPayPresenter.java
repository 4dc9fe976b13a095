/*
 * Loads the monitor payment info and submits monitor payments, reporting both to one
 * MonitorPayView. getInfo fetches a MonitorPayBean and reports it through getSuccess or getFail.
 * payMonitor sends a month, a pay type and a fixed "1" to payMonitorMoney and reports through
 * paySuccess or payFail. Both chains compose the shared result and scheduler transforms and send
 * token expiry to loginInvalid. The methods share only the view, and neither depends on the
 * other's result.
 */
package com.meltenex.pkdg.ui.baby_charge.pv.presenter;

import com.meltenex.pkdg.bean.result.baby_charge.MonitorPayBean;
import com.meltenex.pkdg.mvp.BasePresenter;
import com.meltenex.pkdg.net.NetWorkManager;
import com.meltenex.pkdg.net.response.BaseObserver;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.net.response.ResponseTransformer;
import com.meltenex.pkdg.net.schedulers.SchedulerProvider;
import com.meltenex.pkdg.ui.baby_charge.pv.view.MonitorPayView;
import com.meltenex.pkdg.util.custom.str.StringUtils;

public class MonitorPayPresenter extends BasePresenter<MonitorPayView> {

    /**
     * This request answers through getSuccess or getFail, while the payment answers through
     * paySuccess or payFail. The view can therefore tell which call responded even when both are
     * in flight.
     */
    public void getInfo() {
        NetWorkManager.getRequest().getMonitorPayInfo()
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<MonitorPayBean>>() {
                    @Override
                    public void onTokenInvalid(String errorId, String errorMessage) {
                        if (null != mView) {
                            mView.loginInvalid(errorId, errorMessage);
                        }
                    }

                    @Override
                    public void onFailApiException(String message) {
                        if (null != mView) {
                            mView.getFail(message);
                        }
                    }

                    @Override
                    public void onNext(Response<MonitorPayBean> response) {
                        if (null != mView) {
                            // A response without a bean falls back to getFail with a fixed
                            // message, so getSuccess never sees null.
                            if (response.getData() != null) {
                                mView.getSuccess(response.getData());
                            } else {
                                mView.getFail("暂无缴费信息");
                            }
                        }
                    }
                });
    }

    /**
     * month is forwarded unchanged, with no format check here. payType is final so the observer
     * can capture it and return it with paySuccess. The fixed "1" differs from the "2" that
     * BabyChargePayPresenter sends.
     */
    public void payMonitor(String month, final String payType) {
        NetWorkManager.getRequest().payMonitorMoney(month, payType, "1")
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
                            // The payment counts as successful only when the returned string
                            // passes StringUtils.isNotBlank. Otherwise payFail gets a fixed
                            // message, so paySuccess never receives a rejected string.
                            if (StringUtils.isNotBlank(response.getData())) {
                                mView.paySuccess(response.getData(), payType);
                            } else {
                                mView.payFail("支付失败");
                            }
                        }
                    }
                });
    }
}
