/*
 * Reads and updates parent and baby profile data for the UserInfoUpdateView. getBabyInfo loads a
 * UserBabyInfoBean, while updateParentInfo and updateBabyInfo send edits. All three pass through
 * handleResult() and the shared schedulers, and the callbacks that call the view do so only when
 * mView is non-null. The two update methods share updateSuccess and updateFail, so the view sees
 * the same callbacks whichever update it called.
 */
package com.meltenex.pkdg.ui.me.pv.presenter;

import com.meltenex.pkdg.bean.result.me.UserBabyInfoBean;
import com.meltenex.pkdg.mvp.BasePresenter;
import com.meltenex.pkdg.net.NetWorkManager;
import com.meltenex.pkdg.net.response.BaseObserver;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.net.response.ResponseTransformer;
import com.meltenex.pkdg.net.schedulers.SchedulerProvider;
import com.meltenex.pkdg.ui.me.pv.view.UserInfoUpdateView;

public class UserInfoUpdatePresenter extends BasePresenter<UserInfoUpdateView> {

    /**
     * 获取信息
     */
    public void getBabyInfo() {
        NetWorkManager.getRequest().getUserBabyInfo().compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<UserBabyInfoBean>>() {
                    @Override
                    public void onNext(Response<UserBabyInfoBean> response) {
                        // Only non-null data is forwarded; a response without data causes no view
                        // call.
                        if (null!=mView&&response.getData()!=null){
                            mView.getBabyInfoSuccess(response.getData());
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
                    }
                });
    }



    /**
     * 更新家长信息
     * @param phone
     * @param name
     */
    public void updateParentInfo(String phone,String name) {
        // The request takes name before phone, the reverse of this method's parameter order.
        // Callers pass phone first, and the swap happens here.
        NetWorkManager.getRequest().updateParentInfo(name,phone).compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<Object>>() {
                    @Override
                    public void onNext(Response<Object> response) {
                        if (null!=mView){
                            mView.updateSuccess(response);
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
                            mView.updateFail(msg);
                        }
                    }
                });
    }


    /**
     * 更新宝宝信息
     * @param height
     * @param weight
     * @param head
     */
    public void updateBabyInfo(String name,String height,String weight,String head) {
        // The four values go to the request as plain strings, in the same order as the parameters;
        // no numeric check is made here on height, weight or head.
        NetWorkManager.getRequest().updateBabyInfo(name,height,weight,head).compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<Object>>() {
                    @Override
                    public void onNext(Response<Object> response) {
                        if (null!=mView){
                            mView.updateSuccess(response);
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
                            mView.updateFail(msg);
                        }
                    }
                });
    }

}
