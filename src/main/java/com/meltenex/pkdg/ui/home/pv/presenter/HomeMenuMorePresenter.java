/*
 * Fetches the full menu list and reports it to the attached HomeMenuMoreView. The request passes
 * through ResponseTransformer.handleResult and then the scheduler transformer. A BaseObserver then
 * splits the outcome into data, token-invalid and API-failure callbacks. Each callback does
 * nothing when mView is null, so a response that arrives with no view attached is dropped.
 */
package com.meltenex.pkdg.ui.home.pv.presenter;

import com.meltenex.pkdg.bean.result.home.HomeMenuBean;
import com.meltenex.pkdg.mvp.BasePresenter;
import com.meltenex.pkdg.net.NetWorkManager;
import com.meltenex.pkdg.net.response.BaseObserver;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.net.response.ResponseTransformer;
import com.meltenex.pkdg.net.schedulers.SchedulerProvider;
import com.meltenex.pkdg.ui.home.pv.view.HomeMenuMoreView;

import java.util.List;

/**
 * @Description 菜单列表
 */
public class HomeMenuMorePresenter extends BasePresenter<HomeMenuMoreView> {

    public void getMenu() {
        NetWorkManager.getRequest().getHomeMenuMoreList()
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<List<HomeMenuBean>>>() {
                    @Override
                    public void onNext(Response<List<HomeMenuBean>> listResponse) {
                        if (mView != null) {
                            // A null or empty list is reported through getMenuFail with a fixed
                            // message, not as success. As a result, getMenuSuccess only ever
                            // receives a list with at least one entry.
                            if (listResponse.getData() != null && listResponse.getData().size() > 0) {
                                mView.getMenuSuccess(listResponse.getData());
                            } else {
                                mView.getMenuFail("暂无菜单信息");
                            }
                        }
                    }

                    @Override
                    public void onTokenInvalid(String code, String msg) {
                        if (mView != null) {
                            // Code and message are passed to loginInvalid unchanged.
                            mView.loginInvalid(code, msg);
                        }
                    }

                    @Override
                    public void onFailApiException(String msg) {
                        if (mView != null) {
                            // Server-side failures reuse getMenuFail, the same callback as the
                            // empty-list case, and carry the server's message.
                            mView.getMenuFail(msg);
                        }
                    }
                });
    }
}
