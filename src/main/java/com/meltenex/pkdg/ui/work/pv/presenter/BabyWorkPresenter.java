/*
 * Fetches a page of baby-work items and video info, forwarding the results to a BabyWorkView. Both
 * requests go through NetWorkManager, ResponseTransformer.handleResult and the SchedulerProvider
 * schedulers. A BaseObserver then relays data, token expiry or API errors, each only while the
 * inherited mView is non-null.
 */
package com.meltenex.pkdg.ui.work.pv.presenter;

import com.alibaba.fastjson.JSONObject;
import com.meltenex.pkdg.bean.result.baby_work.BabyWorkBean;
import com.meltenex.pkdg.mvp.BasePresenter;
import com.meltenex.pkdg.net.NetWorkManager;
import com.meltenex.pkdg.net.response.BaseObserver;
import com.meltenex.pkdg.net.response.CommonPage;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.net.response.ResponseTransformer;
import com.meltenex.pkdg.net.schedulers.SchedulerProvider;
import com.meltenex.pkdg.ui.work.pv.view.BabyWorkView;

public class BabyWorkPresenter extends BasePresenter<BabyWorkView> {

    /**
     * Looks up video info for videoid with the fixed argument "1". It hands the raw JSONObject,
     * possibly null, to getinfosuccess together with the requested id.
     */
    public void video_info(String videoid) {
        NetWorkManager.getRequest().video_info(videoid,"1")
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<JSONObject>>() {
                    @Override
                    public void onNext(Response<JSONObject> response) {
                        if (null != mView) {
                            mView.getinfosuccess(videoid,response.getData());
                        }
                    }

                    @Override
                    public void onTokenInvalid(String code,String message) {
                        if (null != mView) {
                            mView.loginInvalid(code, message);
                        }
                    }

                    // Video-lookup failures share getListFail with list failures, so the view
                    // receives both through one callback.
                    @Override
                    public void onFailApiException(String message) {
                        if (null != mView) {
                            mView.getListFail(message);
                        }
                    }
                });
    }

    /**
     * Requests the given page with the fixed second argument "20". The page string is passed
     * through without any check here.
     */
    public void getList(String page) {
        NetWorkManager.getRequest().getBabyWorkList(page,"20")
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<CommonPage<BabyWorkBean>>>() {
                    @Override
                    public void onNext(Response<CommonPage<BabyWorkBean>> response) {
                        if (null != mView) {
                            // A null page body becomes getListFail with a fixed no-data message.
                            // Otherwise only the page's getList() result is passed to the view,
                            // not the CommonPage itself.
                            if (response.getData() != null) {
                                mView.getListSuccess(response.getData().getList());
                            } else {
                                mView.getListFail("暂无列表数据");
                            }
                        }
                    }

                    // Token expiry is routed to loginInvalid instead of getListFail.
                    @Override
                    public void onTokenInvalid(String code,String message) {
                        if (null != mView) {
                            mView.loginInvalid(code, message);
                        }
                    }

                    @Override
                    public void onFailApiException(String message) {
                        if (null != mView) {
                            mView.getListFail(message);
                        }
                    }
                });
    }
}
