/*
 * Loads a paged news list and one course's details from the network and passes the results to the
 * attached view. Both methods build the same chain: the request goes through
 * ResponseTransformer.handleResult, then the scheduler provider's threading, then a BaseObserver
 * that routes success, token-invalid and API-failure outcomes to mView. Each callback checks mView
 * for null first, so a view that is detached before the reply arrives simply receives nothing.
 */
package com.meltenex.pkdg.ui.work.pv.presenter;

import com.alibaba.fastjson.JSONObject;
import com.meltenex.pkdg.mvp.BasePresenter;
import com.meltenex.pkdg.net.NetWorkManager;
import com.meltenex.pkdg.net.response.BaseObserver;
import com.meltenex.pkdg.net.response.CommonPage;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.net.response.ResponseTransformer;
import com.meltenex.pkdg.net.schedulers.SchedulerProvider;
import com.meltenex.pkdg.ui.work.adapter.BBNewsBean;
import com.meltenex.pkdg.ui.work.pv.view.BBNewsView;

public class BBNewsPresenter extends BasePresenter<BBNewsView> {


    /**
     * Requests one page of news of the given type, with the page size fixed at 20 items; page and
     * type are passed through unchanged as strings.
     */
    public void getList(String page,String type) {
        NetWorkManager.getRequest().getBBNewsList(page,"20",type)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<CommonPage<BBNewsBean>>>() {
                    @Override
                    public void onNext(Response<CommonPage<BBNewsBean>> response) {
                        if (mView != null) {
                            mView.getListSuccess(response);
                        }
                    }

                    // A token-invalid reply goes to loginInvalid with the server's code and
                    // message, not to the failure callback.
                    @Override
                    public void onTokenInvalid(String code, String msg) {
                        if (mView != null) {
                            mView.loginInvalid(code, msg);
                        }
                    }

                    @Override
                    public void onFailApiException(String msg) {
                        if (mView != null) {
                            mView.getListFail(msg);
                        }
                    }
                });
    }
    /**
     * Fetches one course's details as a raw JSONObject; an API failure here is reported through
     * getListFail, the same view callback the list request uses.
     */
    public void courseinfo(String course_id) {
        NetWorkManager.getRequest().courseinfo(course_id)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<JSONObject>>() {
                    @Override
                    public void onNext(Response<JSONObject> response) {
                        if (mView != null) {
                            mView.getInfoSuccess(response);
                        }
                    }

                    @Override
                    public void onTokenInvalid(String code, String msg) {
                        if (mView != null) {
                            mView.loginInvalid(code, msg);
                        }
                    }

                    @Override
                    public void onFailApiException(String msg) {
                        if (mView != null) {
                            mView.getListFail(msg);
                        }
                    }
                });
    }
}
