/*
 * Callbacks for the sign-in calendar: the loaded calendar data, or a failure message.
 */
package com.meltenex.pkdg.ui.me.pv.view;

import com.meltenex.pkdg.bean.result.me.MeSignUpBean;
import com.meltenex.pkdg.mvp.BaseMvpView;

/**
 * 签到日历的回调
 */
public interface MeSignUpView extends BaseMvpView {

    void getInfoSuccess(MeSignUpBean bean);

    void getInfoFail(String msg);
}
