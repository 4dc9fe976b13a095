/*
 * Loads the full teacher list for staff selection and passes it to StaffSelectView. getData takes
 * no parameters and applies the result and scheduler transformers. It sends a non-null list to
 * getDataSuccess, null data or an API error to getDataFail, and token problems to loginInvalid.
 */
package com.meltenex.pkdg.ui.baby_attend.pv.presenter;

import com.meltenex.pkdg.bean.result.baby_attend.StaffSelectBean;
import com.meltenex.pkdg.mvp.BasePresenter;
import com.meltenex.pkdg.net.NetWorkManager;
import com.meltenex.pkdg.net.response.BaseObserver;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.net.response.ResponseTransformer;
import com.meltenex.pkdg.net.schedulers.SchedulerProvider;
import com.meltenex.pkdg.ui.baby_attend.pv.view.StaffSelectView;

import java.util.List;

public class StaffSelectPresenter extends BasePresenter<StaffSelectView> {
    public void getData(){
        NetWorkManager.getRequest().getAllTeacherList()
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<List<StaffSelectBean>>>() {
                    @Override
                    public void onNext(Response<List<StaffSelectBean>> response) {
                        // Skipping the callback when mView is null avoids a NullPointerException
                        // for a response that arrives with no view set.
                        if(mView != null){
                            // An empty list is non-null and so is still delivered as success; only
                            // null data becomes the no-data failure.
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
