/*
 * Loads the whole list of baby-charge items, with no paging, and hands it to a BabyChargeView.
 * getList subscribes a BaseObserver to getBabyChargeList after the shared result and scheduler
 * transforms. The observer maps token expiry to loginInvalid, API errors to getListFail and a
 * received list to getListSuccess.
 */
package com.meltenex.pkdg.ui.baby_charge.pv.presenter;

import com.meltenex.pkdg.bean.result.baby_charge.BabyChargeBean;
import com.meltenex.pkdg.mvp.BasePresenter;
import com.meltenex.pkdg.net.NetWorkManager;
import com.meltenex.pkdg.net.response.BaseObserver;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.net.response.ResponseTransformer;
import com.meltenex.pkdg.net.schedulers.SchedulerProvider;
import com.meltenex.pkdg.ui.baby_charge.pv.view.BabyChargeView;

import java.util.List;

public class BabyChargePresenter extends BasePresenter<BabyChargeView> {

    /**
     * Takes no paging arguments, so every call asks for the full list again. Its answer arrives
     * later through the observer below.
     */
    public void getList() {
        NetWorkManager.getRequest().getBabyChargeList()
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<List<BabyChargeBean>>>() {
                    @Override
                    public void onTokenInvalid(String errorId, String errorMessage) {
                        // The view reference is checked on every callback, because without the
                        // check a null mView would throw when the answer arrives.
                        if (null != mView) {
                            mView.loginInvalid(errorId, errorMessage);
                        }
                    }

                    @Override
                    public void onFailApiException(String message) {
                        if (null != mView) {
                            mView.getListFail(message);
                        }
                    }

                    @Override
                    public void onNext(Response<List<BabyChargeBean>> response) {
                        if (null != mView) {
                            // Only a null list counts as missing. An empty but non-null list goes
                            // to getListSuccess, so the view must handle zero items itself.
                            if (response.getData() != null) {
                                mView.getListSuccess(response.getData());
                            } else {
                                mView.getListFail("暂无数据");
                            }
                        }
                    }
                });
    }
}
