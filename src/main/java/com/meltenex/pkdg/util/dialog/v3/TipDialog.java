package com.meltenex.pkdg.util.dialog.v3;

import android.app.Activity;

import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback;
import com.meltenex.pkdg.util.dialog.v3.base.VBaseDialog;
import com.meltenex.pkdg.util.dialog.v3.listener.VOnDismissListener;

/**
 * <pre>
 *     desc   : 提示弹框，显示一会儿后自动关闭（由 DialogX 的 TipDialog 实现）
 * </pre>
 */
public class TipDialog extends VBaseDialog {

    /**
     * 提示类型
     */
    public enum TYPE {
        SUCCESS, WARNING, ERROR
    }

    private TipDialog(WaitDialog dialog) {
        super(dialog);
    }

    public static TipDialog show(Activity activity, String msg, TYPE type) {
        return new TipDialog(com.kongzue.dialogx.dialogs.TipDialog.show(activity, msg, toDialogXType(type)));
    }

    /**
     * 弹框关闭（自动关闭）后回调
     */
    public TipDialog setOnDismissListener(final VOnDismissListener listener) {
        ((WaitDialog) mDialog).setDialogLifecycleCallback(new DialogLifecycleCallback<WaitDialog>() {
            @Override
            public void onDismiss(WaitDialog dialog) {
                listener.onDismiss();
            }
        });
        return this;
    }

    static WaitDialog.TYPE toDialogXType(TYPE type) {
        switch (type) {
            case SUCCESS:
                return WaitDialog.TYPE.SUCCESS;
            case WARNING:
                return WaitDialog.TYPE.WARNING;
            default:
                return WaitDialog.TYPE.ERROR;
        }
    }
}
