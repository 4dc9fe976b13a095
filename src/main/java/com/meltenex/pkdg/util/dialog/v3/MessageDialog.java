/*
 * Wraps DialogX's MessageDialog. The static show overloads build a one- or two-button dialog, wrap
 * it with the activity and show it immediately. The mShown flag then turns later show() calls into
 * no-ops, so setOnOkButtonClickListener chained after a static show attaches to the dialog that is
 * already visible. The listener adapter passes this wrapper rather than the DialogX dialog and
 * returns the listener's answer to DialogX.
 */
package com.meltenex.pkdg.util.dialog.v3;

import android.app.Activity;
import android.view.View;

import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.meltenex.pkdg.util.dialog.v3.base.VBaseDialog;
import com.meltenex.pkdg.util.dialog.v3.listener.VOnDialogButtonClickListener;

/**
 * <pre>
 *     desc   : 消息确认弹框（由 DialogX 的 MessageDialog 实现）
 * </pre>
 */
public class MessageDialog extends VBaseDialog {

    /**
     * Kept because DialogX needs the activity at show time, and show() runs after construction.
     */
    private final Activity mActivity;

    /* 是否已经显示过 */
    private boolean mShown;

    private MessageDialog(Activity activity, com.kongzue.dialogx.dialogs.MessageDialog dialog) {
        super(dialog);
        mActivity = activity;
    }

    /**
     * 只有确定按钮
     */
    public static MessageDialog show(Activity activity, String title, String message, String okButton) {
        // Construction and show happen in one step, so the returned wrapper is already displayed.
        return new MessageDialog(activity, new com.kongzue.dialogx.dialogs.MessageDialog(title, message, okButton)).show();
    }

    /**
     * 确定和取消按钮，取消只关闭弹框
     */
    public static MessageDialog show(Activity activity, String title, String message, String okButton, String cancelButton) {
        return new MessageDialog(activity, new com.kongzue.dialogx.dialogs.MessageDialog(title, message, okButton, cancelButton)).show();
    }

    /**
     * 确定按钮点击，返回 false 时关闭弹框
     */
    public MessageDialog setOnOkButtonClickListener(final VOnDialogButtonClickListener listener) {
        dialog().setOkButtonClickListener(new OnDialogButtonClickListener<com.kongzue.dialogx.dialogs.MessageDialog>() {
            @Override
            public boolean onClick(com.kongzue.dialogx.dialogs.MessageDialog dialog, View v) {
                // The listener's return value goes straight back to DialogX: false closes the
                // dialog, true keeps it open.
                return listener.onClick(MessageDialog.this, v);
            }
        });
        return this;
    }

    /**
     * 显示，已经显示过时不再重复显示
     */
    public MessageDialog show() {
        // mShown is never reset in this class, so a wrapper shows its dialog at most once, and a
        // second call just returns this.
        if (!mShown) {
            mShown = true;
            dialog().show(mActivity);
        }
        return this;
    }

    private com.kongzue.dialogx.dialogs.MessageDialog dialog() {
        // The cast always succeeds because the only constructor takes a DialogX MessageDialog.
        return (com.kongzue.dialogx.dialogs.MessageDialog) mDialog;
    }
}
