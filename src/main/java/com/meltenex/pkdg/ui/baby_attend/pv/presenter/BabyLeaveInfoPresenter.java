/*
 * Loads the details of one leave record by id and reports them to BabyLeaveInfoView. getInfo
 * chains the request through the result and scheduler transformers. In the observer, non-null data
 * goes to getInfoSuccess, null data and API errors both go to getInfoFail, and token problems go
 * to loginInvalid.
 */
package com.meltenex.pkdg.ui.baby_attend.pv.presenter;

import com.meltenex.pkdg.bean.result.baby_attend.BabyLeaveInfoBean;
import com.meltenex.pkdg.mvp.BasePresenter;
import com.meltenex.pkdg.net.NetWorkManager;
import com.meltenex.pkdg.net.response.BaseObserver;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.net.response.ResponseTransformer;
import com.meltenex.pkdg.net.schedulers.SchedulerProvider;
import com.meltenex.pkdg.ui.baby_attend.pv.view.BabyLeaveInfoView;

public class BabyLeaveInfoPresenter extends BasePresenter<BabyLeaveInfoView> {
    public void getInfo(String id) {
        NetWorkManager.getRequest().getBabyLeaveInfo(id)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<BabyLeaveInfoBean>>() {
                    @Override
                    public void onNext(Response<BabyLeaveInfoBean> response) {
                        // Guarding on mView lets a late response be ignored when mView is null
                        // rather than throwing a NullPointerException.
                        if(mView != null){
                            if(response.getData() != null){
                                mView.getInfoSuccess(response.getData());
                            }else{
                                mView.getInfoFail("暂无数据");
                            }
                        }
                    }
                    @Override
                    public void onTokenInvalid(String code, String msg) {
                        if(mView != null) mView.loginInvalid(code, msg);
                    }
                    @Override
                    public void onFailApiException(String message) {
                        if(mView != null) mView.getInfoFail(message);
                    }
                });
    }
}
