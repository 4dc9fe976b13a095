/*
 * Drives the account protection screen through three network calls: fetching its info, changing
 * the protection status and deleting a device. Each call builds a request, passes it through the
 * shared result transformer and scheduler setup, then subscribes an observer that maps success,
 * token expiry and API errors onto view callbacks. Every callback checks for an attached view
 * first, so a response that arrives while no view is attached is dropped. The methods share no
 * state apart from the view and need no particular call order.
 */
package com.meltenex.pkdg.ui.me.pv.presenter;

import com.meltenex.pkdg.bean.result.me.AccountProtectBean;
import com.meltenex.pkdg.mvp.BasePresenter;
import com.meltenex.pkdg.net.NetWorkManager;
import com.meltenex.pkdg.net.response.BaseObserver;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.net.response.ResponseTransformer;
import com.meltenex.pkdg.net.schedulers.SchedulerProvider;
import com.meltenex.pkdg.ui.me.pv.view.AccountProtectView;

public class AccountProtectPresenter extends BasePresenter<AccountProtectView> {

    public AccountProtectPresenter() {
    }

    /**
     * 获取信息
     */
    public void getInfo() {
        NetWorkManager.getRequest().getAccountProtectInfo()
            .compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(new BaseObserver<Response<AccountProtectBean>>() {
                @Override
                public void onNext(Response<AccountProtectBean> listResponse) {
                    if (mView != null) {
                        // A missing payload is reported as a failure with a fixed message, so
                        // getInfoSuccess only ever receives non-null data.
                        if (listResponse.getData() != null) {
                            mView.getInfoSuccess(listResponse.getData());
                        } else {
                            mView.getInfoFail("暂无信息");
                        }
                    }
                }

                @Override
                public void onTokenInvalid(String authCode, String desc) {
                    if (mView != null) {
                        // All three requests send token problems to loginInvalid, separately from
                        // the ordinary error paths.
                        mView.loginInvalid(authCode, desc);
                    }
                }

                @Override
                public void onFailApiException(String desc) {
                    if (mView != null) {
                        // Fetch errors use the same getInfoFail callback as an empty response, so
                        // the view cannot tell the two apart by callback.
                        mView.getInfoFail(desc);
                    }
                }
            });
    }

    /**
     * 修改账号保护状态
     */
    public void updateStatus() {
        // Sends no argument. The response is not inspected and is handed whole to operateSuccess,
        // the same callback delDevice uses, so the view cannot tell from the callback which
        // operation finished.
        NetWorkManager.getRequest().updateAccountProtectStatus()
            .compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(new BaseObserver<Response<Object>>() {
                @Override
                public void onNext(Response<Object> response) {
                    if (mView != null) {
                        mView.operateSuccess(response);
                    }
                }

                @Override
                public void onTokenInvalid(String authCode, String desc) {
                    if (mView != null) {
                        mView.loginInvalid(authCode, desc);
                    }
                }

                @Override
                public void onFailApiException(String desc) {
                    if (mView != null) {
                        // Errors from status changes go to an error dialog with two empty extra
                        // strings instead of getInfoFail.
                        mView.dialogErrorMsg(desc, "", "");
                    }
                }
            });
    }

    /**
     * 删除设备
     *
     * @param id id
     */
    public void delDevice(String id) {
        // The device id is passed to the request unchanged, with no check here for null or empty
        // values.
        NetWorkManager.getRequest().delAccountProtectDevice(id)
            .compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(new BaseObserver<Response<Object>>() {
                @Override
                public void onNext(Response<Object> response) {
                    if (mView != null) {
                        mView.operateSuccess(response);
                    }
                }

                @Override
                public void onTokenInvalid(String authCode, String desc) {
                    if (mView != null) {
                        mView.loginInvalid(authCode, desc);
                    }
                }

                @Override
                public void onFailApiException(String desc) {
                    if (mView != null) {
                        mView.dialogErrorMsg(desc, "", "");
                    }
                }
            });
    }
}
