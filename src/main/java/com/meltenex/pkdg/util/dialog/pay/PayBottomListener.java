package com.meltenex.pkdg.util.dialog.pay;

/**
 * Receives the chosen payment type or a cancel from PayBottomFragmentDialog.
 */
public interface PayBottomListener {
    /**
     * 选择支付方式回调
     * @param type 1--支付宝,2--微信,
     */
    void payType(String type);

    /**
     * 取消支付
     */
    void payCancel();
}
