/*
 * Sends four requests for one item id (load its details, like it, add it to collections, remove it
 * from collections) and reports each outcome to the attached DiscoverInfoView. Every method builds
 * the same chain: a call from NetWorkManager.getRequest(), then
 * ResponseTransformer.handleResult(), then the schedulers from SchedulerProvider, subscribed with
 * a BaseObserver whose overrides forward to the view. The only shared state is mView from
 * BasePresenter. Each callback checks it for null, so a reply that arrives while no view is
 * attached is dropped. The like and both collect calls all end in operateSuccess, so that callback
 * alone does not tell the view which of them finished.
 */
package com.meltenex.pkdg.ui.discover.pv.presenter;

import com.meltenex.pkdg.bean.result.discover.DiscoverInfoBean;
import com.meltenex.pkdg.mvp.BasePresenter;
import com.meltenex.pkdg.net.NetWorkManager;
import com.meltenex.pkdg.net.response.BaseObserver;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.net.response.ResponseTransformer;
import com.meltenex.pkdg.net.schedulers.SchedulerProvider;
import com.meltenex.pkdg.ui.discover.pv.view.DiscoverInfoView;

public class DiscoverInfoPresenter extends BasePresenter<DiscoverInfoView> {
    public DiscoverInfoPresenter() {
    }

    /**
     * Only this request checks the payload. A reply whose getData() is null reaches neither
     * getInfoSuccess nor any error callback, so the view gets no signal at all.
     */
    public void getInfo(String id) {
        NetWorkManager.getRequest()
                .getDiscoverInfo(id)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<DiscoverInfoBean>>() {
                    @Override
                    public void onNext(Response<DiscoverInfoBean> data) {
                        if (mView != null && data.getData() != null) {
                            mView.getInfoSuccess(data.getData());
                        }
                    }

                    @Override
                    public void onTokenInvalid(String code, String errorMsg) {
                        if (mView != null) {
                            // A token failure is passed on with its code and message unchanged,
                            // separately from ordinary API errors.
                            mView.loginInvalid(code, errorMsg);
                        }
                    }

                    @Override
                    public void onFailApiException(String value) {
                        if (mView != null) {
                            // The API error text is shown through dialogErrorMsg, with two empty
                            // strings for its other arguments; every request in this class ends an
                            // error this way.
                            mView.dialogErrorMsg(value, "", "");
                        }
                    }
                });
    }

    /**
     * Unlike getInfo, this hands the whole Response to operateSuccess without checking getData(),
     * so a reply with null data still counts as success.
     */
    public void infoLike(String id) {
        NetWorkManager.getRequest()
                .discoverInfoLike(id)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<Object>>() {
                    @Override
                    public void onNext(Response<Object> data) {
                        if (mView != null) {
                            mView.operateSuccess(data);
                        }
                    }

                    @Override
                    public void onTokenInvalid(String code, String errorMsg) {
                        if (mView != null) {
                            mView.loginInvalid(code, errorMsg);
                        }
                    }

                    @Override
                    public void onFailApiException(String value) {
                        if (mView != null) {
                            mView.dialogErrorMsg(value, "", "");
                        }
                    }
                });
    }

    /**
     * Same flow as infoLike but adds the item; success goes through the same operateSuccess
     * callback.
     */
    public void infoCollectAdd(String id) {
        NetWorkManager.getRequest()
                .discoverInfoAddCollect(id)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<Object>>() {
                    @Override
                    public void onNext(Response<Object> data) {
                        if (mView != null) {
                            mView.operateSuccess(data);
                        }
                    }

                    @Override
                    public void onTokenInvalid(String code, String errorMsg) {
                        if (mView != null) {
                            mView.loginInvalid(code, errorMsg);
                        }
                    }

                    @Override
                    public void onFailApiException(String value) {
                        if (mView != null) {
                            mView.dialogErrorMsg(value, "", "");
                        }
                    }
                });
    }

    /**
     * Same flow but removes the item; to read operateSuccess, the view has to keep track of which
     * operation it started.
     */
    public void infoCollectDel(String id) {
        NetWorkManager.getRequest()
                .discoverInfoDelCollect(id)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<Object>>() {
                    @Override
                    public void onNext(Response<Object> data) {
                        if (mView != null) {
                            mView.operateSuccess(data);
                        }
                    }

                    @Override
                    public void onTokenInvalid(String code, String errorMsg) {
                        if (mView != null) {
                            mView.loginInvalid(code, errorMsg);
                        }
                    }

                    @Override
                    public void onFailApiException(String value) {
                        if (mView != null) {
                            mView.dialogErrorMsg(value, "", "");
                        }
                    }
                });
    }
}
