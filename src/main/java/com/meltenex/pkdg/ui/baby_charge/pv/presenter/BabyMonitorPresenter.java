/*
 * Fetches the online monitor data and hands it to a BabyMonitorView. getInfo calls
 * getOnlineMonitor and applies the shared result and scheduler transforms. Its observer sends
 * token expiry to loginInvalid, API failure to getFail and a received bean to getSuccess, each
 * only while mView is set.
 */
package com.meltenex.pkdg.ui.baby_charge.pv.presenter;

import com.meltenex.pkdg.bean.result.baby_charge.BabyMonitorBean;
import com.meltenex.pkdg.mvp.BasePresenter;
import com.meltenex.pkdg.net.NetWorkManager;
import com.meltenex.pkdg.net.response.BaseObserver;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.net.response.ResponseTransformer;
import com.meltenex.pkdg.net.schedulers.SchedulerProvider;
import com.meltenex.pkdg.ui.baby_charge.pv.view.BabyMonitorView;

public class BabyMonitorPresenter extends BasePresenter<BabyMonitorView> {

    /**
     * Takes no arguments, so each call repeats the same request, and nothing from earlier calls is
     * kept in the presenter.
     */
    public void getInfo(){
        NetWorkManager.getRequest().getOnlineMonitor()
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<BabyMonitorBean>>() {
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
                    public void onNext(Response<BabyMonitorBean> response) {
                        if (null != mView) {
                            // A response with no bean becomes getFail with a fixed message, so
                            // getSuccess is only ever called with a non-null BabyMonitorBean.
                            if (response.getData() != null) {
                                mView.getSuccess(response.getData());
                            } else {
                                mView.getFail("暂无在线列表");
                            }
                        }
                    }
                });
    }
}
