/*
 * Callbacks for the account protection screen: device info loaded, or failed with a message, and
 * the raw response after a switch or delete.
 */
package com.meltenex.pkdg.ui.me.pv.view;

import com.meltenex.pkdg.bean.result.me.AccountProtectBean;
import com.meltenex.pkdg.mvp.BaseMvpView;
import com.meltenex.pkdg.net.response.Response;

/**
 * 账号保护：设备列表与开关、删除设备的回调
 */
public interface AccountProtectView extends BaseMvpView {

    void getInfoSuccess(AccountProtectBean dataBean);

    void getInfoFail(String msg);

    void operateSuccess(Response<Object> serverResponse);
}
