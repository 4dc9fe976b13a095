/*
 * Callbacks that hand a loaded list of charge beans, or a failure message, back to the screen.
 */
package com.meltenex.pkdg.ui.baby_charge.pv.view;

import com.meltenex.pkdg.bean.result.baby_charge.BabyChargeBean;
import com.meltenex.pkdg.mvp.BaseMvpView;

import java.util.List;

public interface BabyChargeView extends BaseMvpView {
    void getListSuccess(List<BabyChargeBean> beans);

    void getListFail(String msg);
}
