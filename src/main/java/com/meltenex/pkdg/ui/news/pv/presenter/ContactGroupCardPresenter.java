/*
 * Fetches a group chat's details and sends the logout-group-chat request, reporting the results to
 * a ContactGroupCardView. Each request builds its call through NetWorkManager, runs it through
 * ResponseTransformer.handleResult and the shared scheduler setup, and then subscribes a
 * BaseObserver whose callbacks pick the view method to call. Every callback checks mView for null
 * first, so a reply that arrives with no view set is dropped.
 */
package com.meltenex.pkdg.ui.news.pv.presenter;

import com.meltenex.pkdg.bean.result.news.NewsGroupChatBean;
import com.meltenex.pkdg.mvp.BasePresenter;
import com.meltenex.pkdg.net.NetWorkManager;
import com.meltenex.pkdg.net.response.BaseObserver;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.net.response.ResponseTransformer;
import com.meltenex.pkdg.net.schedulers.SchedulerProvider;
import com.meltenex.pkdg.ui.news.pv.view.ContactGroupCardView;

public class ContactGroupCardPresenter extends BasePresenter<ContactGroupCardView> {
    /**
     * 获取群详情信息
     */
    public void getGroupInfo(String groupId) {
        NetWorkManager.getRequest().getNewsGroupChatInfo(groupId).compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<NewsGroupChatBean>>() {
                    @Override
                    public void onNext(Response<NewsGroupChatBean> response) {
                        // A successful reply with no data still counts as a failure for the view,
                        // so the screen gets getInfoFail with a fixed message instead of a null
                        // bean.
                        if (mView != null) {
                            if (response.getData() != null) {
                                mView.getInfoSuccess(response.getData());
                            } else {
                                mView.getInfoFail("暂无详情信息");
                            }
                        }
                    }

                    // Token problems go to loginInvalid rather than getInfoFail, so the view can
                    // handle them apart from ordinary errors.
                    @Override
                    public void onTokenInvalid(String code, String message) {
                        if (mView != null) {
                            mView.loginInvalid(code, message);
                        }
                    }

                    @Override
                    public void onFailApiException(String message) {
                        if (mView != null) {
                            mView.getInfoFail(message);
                        }
                    }
                });
    }

    /**
     * 退出群聊
     */
    public void logoutGroupChat(String groupId) {
        NetWorkManager.getRequest().logoutGroupChat(groupId).compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<Object>>() {
                    @Override
                    public void onNext(Response<Object> response) {
                        if (mView != null) {
                            // The whole Response is passed on, not just its data, because the body
                            // type here is only Object.
                            mView.logoutSuccess(response);
                        }
                    }

                    @Override
                    public void onTokenInvalid(String code, String message) {
                        if (mView != null) {
                            mView.loginInvalid(code, message);
                        }
                    }

                    @Override
                    public void onFailApiException(String message) {
                        // Unlike getGroupInfo, a failed logout is shown through dialogErrorMsg
                        // instead of a dedicated fail method on this view.
                        if (mView != null) {
                            mView.dialogErrorMsg(message, "", "");
                        }
                    }
                });
    }
}
