/*
 * Fetches one baby-delivery detail record by id and reports the outcome to the attached
 * BabyDeliverInfoView. The request from NetWorkManager passes through
 * ResponseTransformer.handleResult and then the shared scheduler setup before a BaseObserver
 * subscribes. Each of its three callbacks first checks mView and delivers nothing when it is null.
 * A response whose data is null is reported as a failure with a fixed message, so getInfoSuccess
 * never receives null.
 */
package com.meltenex.pkdg.ui.baby_deliver.pv.presenter;

import com.meltenex.pkdg.bean.result.baby_deliver.BabyDeliverInfoBean;
import com.meltenex.pkdg.mvp.BasePresenter;
import com.meltenex.pkdg.net.NetWorkManager;
import com.meltenex.pkdg.net.response.BaseObserver;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.net.response.ResponseTransformer;
import com.meltenex.pkdg.net.schedulers.SchedulerProvider;
import com.meltenex.pkdg.ui.baby_deliver.pv.view.BabyDeliverInfoView;

public class BabyDeliverInfoPresenter extends BasePresenter<BabyDeliverInfoView> {

    public void getInfo(String id){
        NetWorkManager.getRequest().getBabyDeliverInfo(id)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<BabyDeliverInfoBean>>() {
                    @Override
                    public void onNext(Response<BabyDeliverInfoBean> infoBeanResponse) {
                        if(mView != null){
                            // Success requires non-null data; for example, a response that arrives
                            // with a null data field goes to getInfoFail with the fixed text
                            // instead.
                            if(infoBeanResponse.getData() != null){
                                mView.getInfoSuccess(infoBeanResponse.getData());
                            }else{
                                mView.getInfoFail("暂无详情信息");
                            }
                        }
                    }

                    @Override
                    public void onTokenInvalid(String code, String msg) {
                        if(mView != null){
                            // Token-invalid outcomes go to loginInvalid, kept apart from ordinary
                            // load failures.
                            mView.loginInvalid(code,msg);
                        }
                    }

                    @Override
                    public void onFailApiException(String msg) {
                        if(mView != null){
                            mView.getInfoFail(msg);
                        }
                    }
                });

    }
}
