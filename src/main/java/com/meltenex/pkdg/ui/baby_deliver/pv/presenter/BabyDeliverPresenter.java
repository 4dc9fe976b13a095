/*
 * Loads one page of baby-delivery records filtered by status and hands the list to
 * BabyDeliverView. The page size is fixed at "20", while the page number and status come from the
 * caller as strings. The response flows through result handling and scheduler setup into a
 * BaseObserver, whose callbacks skip delivery when mView is null. A missing page object, or a
 * missing list inside it, is reported through getListFail with a fixed message, so getListSuccess
 * only gets a non-null list, which may still be empty.
 */
package com.meltenex.pkdg.ui.baby_deliver.pv.presenter;

import com.meltenex.pkdg.bean.result.baby_deliver.BabyDeliverBean;
import com.meltenex.pkdg.mvp.BasePresenter;
import com.meltenex.pkdg.net.NetWorkManager;
import com.meltenex.pkdg.net.response.BaseObserver;
import com.meltenex.pkdg.net.response.CommonPage;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.net.response.ResponseTransformer;
import com.meltenex.pkdg.net.schedulers.SchedulerProvider;
import com.meltenex.pkdg.ui.baby_deliver.pv.view.BabyDeliverView;

public class BabyDeliverPresenter extends BasePresenter<BabyDeliverView> {

    public void getList(String page,String status){
        // Each call asks for a single page of up to 20 items; callers move through pages by
        // passing the next page number.
        NetWorkManager.getRequest().getBabyDeliverList(page,"20",status)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<CommonPage<BabyDeliverBean>>>() {
                    @Override
                    public void onNext(Response<CommonPage<BabyDeliverBean>> pageResponse) {
                        if(mView != null){
                            // Both the page and its list must be non-null; for example, data that
                            // is present with a null list still counts as a failure.
                            if (pageResponse.getData() != null && pageResponse.getData().getList() != null) {
                                mView.getListSuccess(pageResponse.getData().getList());
                            }else {
                                mView.getListFail("暂无列表信息");
                            }
                        }
                    }

                    @Override
                    public void onTokenInvalid(String code, String msg) {
                        if(mView != null){
                            mView.loginInvalid(code,msg);
                        }
                    }

                    @Override
                    public void onFailApiException(String msg) {
                        if(mView != null){
                            // API errors reuse getListFail, so the view can tell them apart from
                            // an empty response only by the message.
                            mView.getListFail(msg);
                        }
                    }
                });
    }
}
