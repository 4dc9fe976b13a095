/*
 * Callbacks that hand a loaded charge-info bean, or a failure message, back to the screen.
 */
package com.meltenex.pkdg.ui.baby_charge.pv.view;

import com.meltenex.pkdg.bean.result.baby_charge.BabyChargeInfoBean;
import com.meltenex.pkdg.mvp.BaseMvpView;

public interface BabyChargeInfoView extends BaseMvpView {
    void getInfoSuccess(BabyChargeInfoBean bean);

    void getInfoFail(String msg);
}
