/*
 * Fetches share content for a relative and hands it to the RelativesWPhoneView. getInfo sends
 * phone and type to getBabyRelativeWchatShare, runs the result through handleResult() and the
 * shared schedulers, and passes the CommonShareBean on only when both mView and the data are
 * non-null.
 */
package com.meltenex.pkdg.ui.me.pv.presenter;

import com.meltenex.pkdg.bean.common.CommonShareBean;
import com.meltenex.pkdg.mvp.BasePresenter;
import com.meltenex.pkdg.net.NetWorkManager;
import com.meltenex.pkdg.net.response.BaseObserver;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.net.response.ResponseTransformer;
import com.meltenex.pkdg.net.schedulers.SchedulerProvider;
import com.meltenex.pkdg.ui.me.pv.view.RelativesWPhoneView;

public class RelativesWPhonePresenter extends BasePresenter<RelativesWPhoneView> {

    public void getInfo(String phone,String type) {
        NetWorkManager.getRequest().getBabyRelativeWchatShare(phone,type).compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<CommonShareBean>>() {
                    @Override
                    public void onNext(Response<CommonShareBean> response) {
                        // A response with null data produces no callback at all, neither success
                        // nor error, so the view receives nothing in that case.
                        if (null!=mView&&response.getData()!=null){
                            mView.getShareSuccess(response.getData());
                        }
                    }
                    @Override
                    public void onTokenInvalid(String code, String msg) {
                        if (null!=mView){
                            mView.loginInvalid(code,msg);
                        }
                    }
                    @Override
                    public void onFailApiException(String msg) {
                        if (null!=mView){
                            mView.dialogErrorMsg(msg,"","");
                        }
                    }
                });
    }
}
