/*
 * Loads one contact's details for a ContactInfoView. getData sends id and type to getContactInfo
 * and runs the reply through handleResult and the shared schedulers. The observer then turns the
 * reply into a call to getInfoSuccess, getInfoFail or loginInvalid, and skips all of them when
 * mView is null.
 */
package com.meltenex.pkdg.ui.news.pv.presenter;

import com.meltenex.pkdg.bean.result.news.ContactInfoBean;
import com.meltenex.pkdg.mvp.BasePresenter;
import com.meltenex.pkdg.net.NetWorkManager;
import com.meltenex.pkdg.net.response.BaseObserver;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.net.response.ResponseTransformer;
import com.meltenex.pkdg.net.schedulers.SchedulerProvider;
import com.meltenex.pkdg.ui.news.pv.view.ContactInfoView;

public class ContactInfoPresenter extends BasePresenter<ContactInfoView> {
    /**
     * 获取联系人详情信息
     */
    public void getData(String id, String type) {
        NetWorkManager.getRequest().getContactInfo(id, type).compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<ContactInfoBean>>() {
                    @Override
                    public void onNext(Response<ContactInfoBean> response) {
                        if (mView != null) {
                            // An empty data field is reported through getInfoFail with a fixed
                            // text, so getInfoSuccess is never handed null.
                            if (response.getData() != null) {
                                mView.getInfoSuccess(response.getData());
                            } else {
                                mView.getInfoFail("暂无详情信息");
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
                        if (mView != null) {
                            // API failures reuse getInfoFail with the server's message, so the
                            // view shows a failed request and an empty reply the same way.
                            mView.getInfoFail(message);
                        }
                    }
                });
    }
}
