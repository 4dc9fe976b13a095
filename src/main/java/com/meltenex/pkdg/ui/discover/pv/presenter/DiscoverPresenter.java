/*
 * Fetches the two parts of the discover home screen, the grouped recommendations and the type
 * menu, and passes them to DiscoverView. The two requests are independent, use the same chain as
 * the other discover presenters, and neither depends on the other's result. Recommendations never
 * fail toward the view: every outcome except a token error becomes getReSuccess. Menu problems go
 * to getMenuFail.
 */
package com.meltenex.pkdg.ui.discover.pv.presenter;

import com.meltenex.pkdg.bean.result.discover.DiscoverReBean;
import com.meltenex.pkdg.bean.result.discover.DiscoverTypeBean;
import com.meltenex.pkdg.mvp.BasePresenter;
import com.meltenex.pkdg.net.NetWorkManager;
import com.meltenex.pkdg.net.response.BaseObserver;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.net.response.ResponseTransformer;
import com.meltenex.pkdg.net.schedulers.SchedulerProvider;
import com.meltenex.pkdg.ui.discover.pv.view.DiscoverView;

import java.util.ArrayList;
import java.util.List;

public class DiscoverPresenter extends BasePresenter<DiscoverView> {
    public DiscoverPresenter() {
    }

    public void getRecommendList() {
        NetWorkManager.getRequest()
                .getDiscoverRecommendList()
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<DiscoverReBean>>() {
                    @Override
                    public void onNext(Response<DiscoverReBean> data) {
                        if (mView != null) {
                            // Null data or a null list is turned into an empty list, so the view
                            // always receives a non-null list.
                            if (data.getData() != null && data.getData().getList() != null) {
                                mView.getReSuccess(data.getData().getList());
                            } else {
                                mView.getReSuccess(new ArrayList<>());
                            }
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
                        // API errors also become an empty list instead of a failure report, so on
                        // failure the recommendation area simply shows nothing.
                        if (mView != null) {
                            mView.getReSuccess(new ArrayList<>());
                        }
                    }
                });
    }

    /**
     * Menu types come back as a bare list, with no page wrapper around them.
     */
    public void getTypeList() {
        NetWorkManager.getRequest()
                .getDiscoverMenuList()
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<List<DiscoverTypeBean>>>() {
                    @Override
                    public void onNext(Response<List<DiscoverTypeBean>> data) {
                        if (mView != null) {
                            // Only a null list counts as a failure; an empty list still goes to
                            // getMenuSuccess.
                            if (data.getData() != null) {
                                mView.getMenuSuccess(data.getData());
                            } else {
                                mView.getMenuFail("暂无菜单数据");
                            }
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
                            // The server's error text is passed on in place of the fixed no-data
                            // message used above.
                            mView.getMenuFail(value);
                        }
                    }
                });
    }
}
