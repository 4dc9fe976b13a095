/*
 * Fetches one trend's details by id and shows them through ClassTrendInfoView. A non-null
 * BabyTrendBean goes to getInfoSuccess, and a null body is reported through getInfoFail with a
 * fixed message. API errors also go to getInfoFail and token errors go to loginInvalid. Results
 * are dropped once the view has detached.
 */
package com.meltenex.pkdg.ui.trend.pv.presenter;

import com.meltenex.pkdg.bean.result.trend.BabyTrendBean;
import com.meltenex.pkdg.mvp.BasePresenter;
import com.meltenex.pkdg.net.NetWorkManager;
import com.meltenex.pkdg.net.response.BaseObserver;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.net.response.ResponseTransformer;
import com.meltenex.pkdg.net.schedulers.SchedulerProvider;
import com.meltenex.pkdg.ui.trend.pv.view.ClassTrendInfoView;

public class ClassTrendInfoPresenter extends BasePresenter<ClassTrendInfoView> {

    /**
     * trendId is forwarded as given, and a single request answers the whole screen.
     */
    public void getInfo(String trendId) {
        NetWorkManager.getRequest().getBabyTrendInfo(trendId)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<BabyTrendBean>>() {
                    @Override
                    public void onNext(Response<BabyTrendBean> response) {
                        if (mView != null) {
                            // A response that passed the transformer but carries null data is
                            // still treated as a failure, so getInfoSuccess never receives null.
                            if (response.getData() != null) {
                                mView.getInfoSuccess(response.getData());
                            } else {
                                mView.getInfoFail("暂无数据");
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
                            mView.getInfoFail(msg);
                        }
                    }
                });
    }
}
