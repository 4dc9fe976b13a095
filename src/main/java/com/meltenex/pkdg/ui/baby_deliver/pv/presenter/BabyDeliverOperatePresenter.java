/*
 * Sends a status change, together with a reason, for one baby-delivery record and reports the
 * result to BabyDeliverOperateView. The call chain matches the other presenters here: result
 * handling, then schedulers, then a BaseObserver whose callbacks do nothing when mView is null. On
 * success the whole Response is passed on without its data being inspected, because the payload is
 * typed only as Object.
 */
package com.meltenex.pkdg.ui.baby_deliver.pv.presenter;

import com.meltenex.pkdg.mvp.BasePresenter;
import com.meltenex.pkdg.net.NetWorkManager;
import com.meltenex.pkdg.net.response.BaseObserver;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.net.response.ResponseTransformer;
import com.meltenex.pkdg.net.schedulers.SchedulerProvider;
import com.meltenex.pkdg.ui.baby_deliver.pv.view.BabyDeliverOperateView;

public class BabyDeliverOperatePresenter extends BasePresenter<BabyDeliverOperateView> {

    /**
     * All three arguments go to updateBabyDeliverStatus unchanged; none is checked here.
     */
    public void updateData(String id,String status,String reason){
        NetWorkManager.getRequest().updateBabyDeliverStatus(id,status,reason)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<Object>>() {
                    @Override
                    public void onNext(Response<Object> objectResponse) {
                        if(mView != null){
                            mView.operateSuccess(objectResponse);
                        }
                    }

                    @Override
                    public void onTokenInvalid(String code, String msg) {
                        if(mView != null){
                            // Invalid-token outcomes go to loginInvalid, not to operateFail.
                            mView.loginInvalid(code,msg);
                        }
                    }

                    @Override
                    public void onFailApiException(String msg) {
                        if(mView != null){
                            mView.operateFail(msg);
                        }
                    }
                });

    }
}
