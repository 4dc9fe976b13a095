package com.meltenex.pkdg.util.dialog.v3.base;

import com.kongzue.dialogx.interfaces.BaseDialog;

/**
 * <pre>
 *     desc   : 本包弹框的基类，包装一个 DialogX 弹框
 * </pre>
 */
public abstract class VBaseDialog {

    /* 实际显示的 DialogX 弹框 */
    protected final BaseDialog mDialog;

    protected VBaseDialog(BaseDialog dialog) {
        mDialog = dialog;
    }
}
