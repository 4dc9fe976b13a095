/*
 * Loads the home screen's data through three independent requests: the combined home data, an
 * unread value and a token string. Each request goes through ResponseTransformer.handleResult and
 * the scheduler transformer, and a BaseObserver then routes the result to HomeView. All three send
 * token-invalid responses to loginInvalid and API failures to getCombineFail. They share no state
 * besides mView, may be called in any order, and their callbacks do nothing when mView is null.
 */
package com.meltenex.pkdg.ui.home.pv.presenter;

import com.meltenex.pkdg.bean.result.home.HomeCombineBean;
import com.meltenex.pkdg.mvp.BasePresenter;
import com.meltenex.pkdg.net.NetWorkManager;
import com.meltenex.pkdg.net.response.BaseObserver;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.net.response.ResponseTransformer;
import com.meltenex.pkdg.net.schedulers.SchedulerProvider;
import com.meltenex.pkdg.ui.home.pv.view.HomeView;

public class HomePresenter extends BasePresenter<HomeView> {

    public void getHomeCombine() {
        NetWorkManager.getRequest().getHomeCombine()
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<HomeCombineBean>>() {
                    @Override
                    public void onNext(Response<HomeCombineBean> homeCombineBeanResponse) {
                        if (mView != null) {
                            // Only a non-null data object counts as success here; its contents are
                            // not checked further.
                            if (homeCombineBeanResponse.getData() != null) {
                                mView.getCombineSuccess(homeCombineBeanResponse.getData());
                            } else {
                                // Missing data goes to dialogErrorMsg with a fixed message and
                                // empty action and extra arguments. A request that fails outright
                                // goes to getCombineFail instead, so the view gets two different
                                // signals for having no home data.
                                mView.dialogErrorMsg("暂无首页基础信息", "", "");
                            }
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
                            // The server's message is handed to the view as is.
                            mView.getCombineFail(msg);
                        }
                    }
                });
    }


    /**
     * Calls the unread() endpoint and hands the data string to the view's getUnreadSuccess without
     * a null check.
     */
    public void getUnread() {

        NetWorkManager.getRequest().unread()
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<String>>() {
                    @Override
                    public void onNext(Response<String> response) {
                        if (mView != null) {
                            mView.getUnreadSuccess(response.getData());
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
                            // This request reports failure through getCombineFail, the same
                            // callback the combined request uses. The view cannot tell from this
                            // callback which of the requests failed.
                            mView.getCombineFail(msg);
                        }
                    }
                });
    }


    /**
     * As with getUnread, the token string is forwarded without checking that getData() is
     * non-null.
     */
    public void get_token() {

        NetWorkManager.getRequest().get_token()
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<String>>() {
                    @Override
                    public void onNext(Response<String> homeCombineBeanResponse) {
                        if (mView != null) {
                            // The token goes to the view method that shares this presenter
                            // method's name.
                            mView.get_token(homeCombineBeanResponse.getData());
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
                            // Failure shares the getCombineFail path with the other two requests.
                            mView.getCombineFail(msg);
                        }
                    }
                });
    }


}
