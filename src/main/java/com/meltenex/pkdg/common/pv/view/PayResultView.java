/*
 * Screen callbacks for a payment outcome: amount and method on success, message on failure.
 */
package com.meltenex.pkdg.common.pv.view;

import com.meltenex.pkdg.mvp.BaseMvpView;

public interface PayResultView extends BaseMvpView {

    void paySuccess(String totalAmount, String payMethod);
    void payFail(String errorMsg);
}
