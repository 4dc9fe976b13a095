/*
 * Callbacks for the red flower screen: task info loaded, or failed with a message, and sign-in
 * succeeded with the raw response, or failed.
 */
package com.meltenex.pkdg.ui.me.pv.view;

import com.meltenex.pkdg.bean.result.me.SafflowerBean;
import com.meltenex.pkdg.mvp.BaseMvpView;
import com.meltenex.pkdg.net.response.Response;

/**
 * 小红花任务与签到的回调
 */
public interface SafflowerView extends BaseMvpView {

    void getInfoSuccess(SafflowerBean safflowerBean);

    void getInfoFail(String msg);

    void signUpSuccess(Response<Object> response);

    void signUpFail(String msg);
}
