/*
 * Callbacks that hand one loaded charge-record detail bean, or a failure message, back to the
 * screen.
 */
package com.meltenex.pkdg.ui.baby_charge.pv.view;

import com.meltenex.pkdg.bean.result.baby_charge.BabyChargeRecordInfoBean;
import com.meltenex.pkdg.mvp.BaseMvpView;

public interface BabyChargeRecordInfoView extends BaseMvpView {
    void getInfoSuccess(BabyChargeRecordInfoBean bean);

    void getInfoFail(String msg);
}
