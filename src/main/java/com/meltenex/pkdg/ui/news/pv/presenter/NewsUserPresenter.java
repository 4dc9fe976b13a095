/*
 * Fetches a user's info and a group chat's info for a NewsUserView through two independent
 * requests. Both use the same NetWorkManager, handleResult and shared scheduler chain. Only
 * replies that carry data, and token problems, reach the view. A reply with null data and any API
 * failure end silently, because onFailApiException is left empty in both observers.
 */
package com.meltenex.pkdg.ui.news.pv.presenter;

import com.meltenex.pkdg.bean.result.news.NewsGroupChatBean;
import com.meltenex.pkdg.bean.result.news.NewsUserBean;
import com.meltenex.pkdg.mvp.BasePresenter;
import com.meltenex.pkdg.net.NetWorkManager;
import com.meltenex.pkdg.net.response.BaseObserver;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.net.response.ResponseTransformer;
import com.meltenex.pkdg.net.schedulers.SchedulerProvider;
import com.meltenex.pkdg.ui.news.pv.view.NewsUserView;

public class NewsUserPresenter extends BasePresenter<NewsUserView> {
    /**
     * 获取用户信息
     */
    public void getInfo(String userId, String includeGroup) {
        // userId and includeGroup are passed straight to getNewsUserInfo without any check here.
        NetWorkManager.getRequest().getNewsUserInfo(userId, includeGroup).compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<NewsUserBean>>() {
                    @Override
                    public void onNext(Response<NewsUserBean> response) {
                        // Both conditions must hold. A null data field is dropped rather than
                        // passed to getInfoSuccess, so the caller gets no callback at all in that
                        // case.
                        if (mView != null && response.getData() != null) {
                            mView.getInfoSuccess(response.getData());
                        }
                    }

                    @Override
                    public void onTokenInvalid(String code, String message) {
                        if (mView != null) {
                            mView.loginInvalid(code, message);
                        }
                    }

                    @Override
                    public void onFailApiException(String message) {}
                });
    }

    /**
     * 获取群信息
     */
    public void getGroupInfo(String id) {
        NetWorkManager.getRequest().getNewsGroupChatInfo(id).compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<NewsGroupChatBean>>() {
                    @Override
                    public void onNext(Response<NewsGroupChatBean> response) {
                        // The same rule as in getInfo applies: a missing group body or a missing
                        // view means no callback fires.
                        if (mView != null && response.getData() != null) {
                            mView.getGroupInfoSuccess(response.getData());
                        }
                    }

                    @Override
                    public void onTokenInvalid(String code, String message) {
                        if (mView != null) {
                            mView.loginInvalid(code, message);
                        }
                    }

                    @Override
                    public void onFailApiException(String message) {}
                });
    }
}
