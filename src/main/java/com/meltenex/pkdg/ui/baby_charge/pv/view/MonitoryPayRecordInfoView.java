/*
 * Callbacks that hand one loaded monitor payment record detail, or a failure message, back to the
 * screen.
 */
package com.meltenex.pkdg.ui.baby_charge.pv.view;

import com.meltenex.pkdg.bean.result.baby_charge.MonitoryPayRecordInfoBean;
import com.meltenex.pkdg.mvp.BaseMvpView;

public interface MonitoryPayRecordInfoView extends BaseMvpView {
    void getInfoSuccess(MonitoryPayRecordInfoBean bean);

    void getInfoFail(String msg);
}
