/*
 * Callbacks that hand a loaded monitor bean, or a failure message, back to the screen.
 */
package com.meltenex.pkdg.ui.baby_charge.pv.view;

import com.meltenex.pkdg.bean.result.baby_charge.BabyMonitorBean;
import com.meltenex.pkdg.mvp.BaseMvpView;

public interface BabyMonitorView extends BaseMvpView {
    void getSuccess(BabyMonitorBean bean);

    void getFail(String msg);
}
