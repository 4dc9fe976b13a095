/*
 * Loads one page of items for a type id and hands the list to DiscoverListView. Both missing data
 * and API errors are reported through getListFail. The request chain and the mView null checks
 * follow the other discover presenters.
 */
package com.meltenex.pkdg.ui.discover.pv.presenter;

import com.meltenex.pkdg.bean.result.discover.DiscoverListBean;
import com.meltenex.pkdg.mvp.BasePresenter;
import com.meltenex.pkdg.net.NetWorkManager;
import com.meltenex.pkdg.net.response.BaseObserver;
import com.meltenex.pkdg.net.response.CommonPage;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.net.response.ResponseTransformer;
import com.meltenex.pkdg.net.schedulers.SchedulerProvider;
import com.meltenex.pkdg.ui.discover.pv.view.DiscoverListView;

public class DiscoverListPresenter extends BasePresenter<DiscoverListView> {
    public DiscoverListPresenter() {
    }

    public void getList(String typeId, String page) {
        // Page size is fixed at 20 and sent as a string, alongside whatever page value the caller
        // passes.
        String pageSize = "20";
        NetWorkManager.getRequest()
                .getDiscoverListByTypeId(typeId, pageSize, page)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<CommonPage<DiscoverListBean>>>() {
                    @Override
                    public void onNext(Response<CommonPage<DiscoverListBean>> data) {
                        if (mView != null) {
                            // A missing page or a missing list is reported as a failure with a
                            // fixed message. An empty but non-null list still goes to
                            // getListSuccess.
                            if (data.getData() != null && data.getData().getList() != null) {
                                mView.getListSuccess(data.getData().getList());
                            } else {
                                mView.getListFail("暂无列表数据");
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
                            // API errors use the same getListFail as the no-data case, so the view
                            // handles both alike.
                            mView.getListFail(value);
                        }
                    }
                });
    }
}
