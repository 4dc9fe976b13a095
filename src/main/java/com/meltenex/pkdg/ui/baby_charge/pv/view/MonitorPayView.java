/*
 * Callbacks for two separate steps: loading the monitor payment data, and placing a payment, whose
 * success returns the payment number and a message.
 */
package com.meltenex.pkdg.ui.baby_charge.pv.view;

import com.meltenex.pkdg.bean.result.baby_charge.MonitorPayBean;
import com.meltenex.pkdg.mvp.BaseMvpView;

public interface MonitorPayView extends BaseMvpView {
    void getSuccess(MonitorPayBean bean);

    void getFail(String msg);

    void paySuccess(String payno, String msg);

    void payFail(String msg);
}
