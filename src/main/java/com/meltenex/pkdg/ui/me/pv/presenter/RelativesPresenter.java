/*
 * Loads the RelativesBean data and deletes a relative by id. getInfo calls getBabyRelative, and
 * delRelative calls relativesdelete. Both pass through handleResult() and the shared schedulers
 * and report to the RelativesView in mView, skipping any update when mView is null. Errors from
 * both methods end in dialogErrorMsg with empty second and third arguments.
 */
package com.meltenex.pkdg.ui.me.pv.presenter;

import com.meltenex.pkdg.bean.result.me.RelativesBean;
import com.meltenex.pkdg.mvp.BasePresenter;
import com.meltenex.pkdg.net.NetWorkManager;
import com.meltenex.pkdg.net.response.BaseObserver;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.net.response.ResponseTransformer;
import com.meltenex.pkdg.net.schedulers.SchedulerProvider;
import com.meltenex.pkdg.ui.me.pv.view.RelativesView;

public class RelativesPresenter extends BasePresenter<RelativesView> {

    /**
     * 获取信息
     */
    public void getInfo() {
        NetWorkManager.getRequest().getBabyRelative().compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<RelativesBean>>() {
                    @Override
                    public void onNext(Response<RelativesBean> response) {
                        if (null!=mView){
                            // Missing data is turned into an error dialog with a fixed message, so
                            // getDataSuccess only ever receives non-null data.
                            if (response.getData()!=null){
                                mView.getDataSuccess(response.getData());
                            }else {
                                mView.dialogErrorMsg("暂无亲友团信息","","");
                            }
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

    /**
     * 删除亲友
     * @param  id
     */
    public void delRelative(String id) {
        // The id is passed through as given; nothing here checks that it is non-null or non-empty.
        NetWorkManager.getRequest().relativesdelete(id).compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<Object>>() {
                    @Override
                    public void onNext(Response<Object> response) {
                        // Besides the view check, the response code must equal
                        // ResponseTransformer.CODE_SUCCESS. Any other code that still reaches
                        // onNext is dropped with no view call.
                        if (null!=mView&&ResponseTransformer.CODE_SUCCESS.equals(response.getCode())){
                            mView.delRelativeSuccess(response);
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
