/*
 * Loads pages of the user's collected articles and removes a collected entry, forwarding results
 * to the attached view. Both calls share the transformer, scheduler and observer pattern. Token
 * expiry goes to loginInvalid, and other errors go either to the list-failure callback or to an
 * error dialog.
 */
package com.meltenex.pkdg.ui.me.pv.presenter;

import com.meltenex.pkdg.bean.result.discover.DiscoverListBean;
import com.meltenex.pkdg.mvp.BasePresenter;
import com.meltenex.pkdg.net.NetWorkManager;
import com.meltenex.pkdg.net.response.BaseObserver;
import com.meltenex.pkdg.net.response.CommonPage;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.net.response.ResponseTransformer;
import com.meltenex.pkdg.net.schedulers.SchedulerProvider;
import com.meltenex.pkdg.ui.me.pv.view.ArticleDiscoverView;

public class ArticleDiscoverPresenter extends BasePresenter<ArticleDiscoverView> {


    public ArticleDiscoverPresenter() {
    }

    /**
     * 获取列表
     *
     * @param pageNumber String 页数
     */
    public void getList(String pageNumber) {
        // The page size is fixed at "20"; only the page number, passed as a string, varies between
        // calls.
        NetWorkManager.getRequest().getArticleCollectList(pageNumber, "20")
            .compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(new BaseObserver<Response<CommonPage<DiscoverListBean>>>() {
                @Override
                public void onNext(Response<CommonPage<DiscoverListBean>> listResponse) {
                    if (mView != null) {
                        // A missing page, or a missing list inside it, counts as failure. An empty
                        // list still goes to getListSuccess, so the view must handle zero items
                        // itself.
                        if (listResponse.getData() != null && listResponse.getData().getList() != null) {
                            mView.getListSuccess(listResponse.getData().getList());
                        } else {
                            mView.getListFail("暂无列表数据");
                        }
                    }
                }

                @Override
                public void onTokenInvalid(String authCode, String desc) {
                    if (mView != null) {
                        mView.loginInvalid(authCode, desc);
                    }
                }

                @Override
                public void onFailApiException(String desc) {
                    if (mView != null) {
                        // API errors reuse getListFail, so the view gets one failure path for both
                        // empty and failed loads.
                        mView.getListFail(desc);
                    }
                }
            });
    }

    /**
     * 删除信息
     *
     * @param collectId String
     */
    public void collectDel(String collectId) {
        // The collectId is not passed back in any callback, so the view must remember which entry
        // it asked to delete.
        NetWorkManager.getRequest().discoverInfoDelCollect(collectId)
            .compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(new BaseObserver<Response<Object>>() {
                @Override
                public void onNext(Response<Object> response) {
                    if (mView != null) {
                        mView.delSuccess(response);
                    }
                }

                @Override
                public void onTokenInvalid(String authCode, String desc) {
                    if (mView != null) {
                        mView.loginInvalid(authCode, desc);
                    }
                }

                @Override
                public void onFailApiException(String desc) {
                    if (mView != null) {
                        // Delete errors are shown as a dialog rather than through getListFail,
                        // which keeps the list callbacks for loading only.
                        mView.dialogErrorMsg(desc, "", "");
                    }
                }
            });
    }
}
