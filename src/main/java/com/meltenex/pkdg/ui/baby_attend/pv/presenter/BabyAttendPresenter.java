/*
 * Fetches one month's attendance card for a child and hands the result to BabyAttendView. getData
 * sends the month to getBabyAttendMonthCard, applies the result and scheduler transformers, and
 * routes each outcome to one view callback: data to getDataSuccess, null data or an API error to
 * getDataFail, and token problems to loginInvalid.
 */
package com.meltenex.pkdg.ui.baby_attend.pv.presenter;

import com.meltenex.pkdg.bean.result.baby_attend.BabyAttendBean;
import com.meltenex.pkdg.mvp.BasePresenter;
import com.meltenex.pkdg.net.NetWorkManager;
import com.meltenex.pkdg.net.response.BaseObserver;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.net.response.ResponseTransformer;
import com.meltenex.pkdg.net.schedulers.SchedulerProvider;
import com.meltenex.pkdg.ui.baby_attend.pv.view.BabyAttendView;

public class BabyAttendPresenter extends BasePresenter<BabyAttendView> {

    public void getData( String month){
        NetWorkManager.getRequest().getBabyAttendMonthCard(month)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<BabyAttendBean>>() {
                    @Override
                    public void onNext(Response<BabyAttendBean> response) {
                        // Every callback checks mView first, so a response that arrives while
                        // mView is null is dropped instead of causing a NullPointerException.
                        if(mView != null){
                            if(response.getData() != null){
                                mView.getDataSuccess(response.getData());
                            }else{
                                mView.getDataFail("暂无数据");
                            }
                        }
                    }
                    @Override
                    public void onTokenInvalid(String code, String msg) {
                        if(mView != null) mView.loginInvalid(code, msg);
                    }
                    @Override
                    public void onFailApiException(String message) {
                        if(mView != null) mView.getDataFail(message);
                    }
                });
    }
}
