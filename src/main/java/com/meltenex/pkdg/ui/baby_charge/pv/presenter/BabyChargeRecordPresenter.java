/*
 * Loads one page of baby-charge payment records for a BabyChargeRecordView. getList sends the page
 * and a fixed "20" to getBabyChargeRecord and applies the shared result and scheduler transforms.
 * Its observer unwraps the CommonPage, so the view receives only the inner list through
 * getListSuccess. Otherwise it gets a message through getListFail or loginInvalid.
 */
package com.meltenex.pkdg.ui.baby_charge.pv.presenter;

import com.meltenex.pkdg.bean.result.baby_charge.BabyChargeRecordBean;
import com.meltenex.pkdg.mvp.BasePresenter;
import com.meltenex.pkdg.net.NetWorkManager;
import com.meltenex.pkdg.net.response.BaseObserver;
import com.meltenex.pkdg.net.response.CommonPage;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.net.response.ResponseTransformer;
import com.meltenex.pkdg.net.schedulers.SchedulerProvider;
import com.meltenex.pkdg.ui.baby_charge.pv.view.BabyChargeRecordView;

public class BabyChargeRecordPresenter extends BasePresenter<BabyChargeRecordView> {

    /**
     * page is a string passed through unchanged. Tracking which page comes next is left to the
     * caller, because the presenter keeps no paging state.
     */
    public void getList(String page) {
        NetWorkManager.getRequest().getBabyChargeRecord(page, "20")
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<CommonPage<BabyChargeRecordBean>>>() {
                    @Override
                    public void onTokenInvalid(String errorId, String errorMessage) {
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
                    public void onNext(Response<CommonPage<BabyChargeRecordBean>> response) {
                        if (null != mView) {
                            // Both the page wrapper and its list must be non-null. A page with an
                            // empty list still counts as success: a page of 0 records reaches
                            // getListSuccess as an empty list. No other CommonPage field is passed
                            // on.
                            if (response.getData() != null && response.getData().getList() != null) {
                                mView.getListSuccess(response.getData().getList());
                            } else {
                                mView.getListFail("暂无列表信息");
                            }
                        }
                    }
                });
    }
}
