/*
 * Loads the contact list for a ContactView. getData takes no arguments and fetches through
 * getContactMallList. The observer maps the reply to getSuccess, getFail or loginInvalid, and does
 * nothing while mView is null.
 */
package com.meltenex.pkdg.ui.news.pv.presenter;

import com.meltenex.pkdg.bean.result.news.ContactClassBean;
import com.meltenex.pkdg.mvp.BasePresenter;
import com.meltenex.pkdg.net.NetWorkManager;
import com.meltenex.pkdg.net.response.BaseObserver;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.net.response.ResponseTransformer;
import com.meltenex.pkdg.net.schedulers.SchedulerProvider;
import com.meltenex.pkdg.ui.news.pv.view.ContactView;

public class ContactPresenter extends BasePresenter<ContactView> {

    /**
     * 获取联系人列表
     */
    public void getData() {
        NetWorkManager.getRequest().getContactMallList("").compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<ContactClassBean>>() {
                    @Override
                    public void onNext(Response<ContactClassBean> response) {
                        if (mView != null) {
                            // A reply without data goes to getFail with a fixed message, so
                            // getSuccess only ever receives a non-null ContactClassBean.
                            if (response.getData() != null) {
                                mView.getSuccess(response.getData());
                            } else {
                                mView.getFail("暂无列表信息");
                            }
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
                        // Server-side failures share getFail with the empty-data case, so the view
                        // can tell them apart only by the message text.
                        if (mView != null) {
                            mView.getFail(message);
                        }
                    }
                });
    }
}
