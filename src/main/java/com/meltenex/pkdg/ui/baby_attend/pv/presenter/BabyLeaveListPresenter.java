/*
 * Requests one page of leave records and gives the view only the list inside the paged wrapper.
 * getList sends the page string plus a fixed second argument "20" and applies the result and
 * scheduler transformers. A non-null list goes to getListSuccess, a missing page or list and any
 * API error go to getListFail, and token problems go to loginInvalid.
 */
package com.meltenex.pkdg.ui.baby_attend.pv.presenter;

import com.meltenex.pkdg.bean.result.baby_attend.BabyLeaveListBean;
import com.meltenex.pkdg.mvp.BasePresenter;
import com.meltenex.pkdg.net.NetWorkManager;
import com.meltenex.pkdg.net.response.BaseObserver;
import com.meltenex.pkdg.net.response.CommonPage;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.net.response.ResponseTransformer;
import com.meltenex.pkdg.net.schedulers.SchedulerProvider;
import com.meltenex.pkdg.ui.baby_attend.pv.view.BabyLeaveListView;

public class BabyLeaveListPresenter extends BasePresenter<BabyLeaveListView> {
    /**
     * page is passed on as a string with no checks, so the caller alone decides which page is
     * asked for.
     */
    public void getList(String page){
        NetWorkManager.getRequest().getBabyLeaveList( page, "20")
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<CommonPage<BabyLeaveListBean>>>() {
                    @Override
                    public void onNext(Response<CommonPage<BabyLeaveListBean>> response) {
                        if(mView != null){
                            // Both the page wrapper and its list must be non-null; either being
                            // null takes the no-data failure path, while an empty list still
                            // counts as success.
                            if(response.getData() != null && response.getData().getList() != null){
                                mView.getListSuccess(response.getData().getList());
                            }else{
                                mView.getListFail("暂无数据");
                            }
                        }
                    }
                    @Override
                    public void onTokenInvalid(String code, String msg) {
                        if(mView != null) mView.loginInvalid(code, msg);
                    }
                    @Override
                    public void onFailApiException(String message) {
                        if(mView != null) mView.getListFail(message);
                    }
                });
    }
}
