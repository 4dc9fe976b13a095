/*
 * Shows a DialogX tip with a success, warning or error icon and closes it itself. show opens the
 * tip with DialogX's auto dismiss off and posts close on the main looper SHOW_TIME later. close
 * dismisses the DialogX dialog and then calls whatever dismiss listener is set at that moment.
 */
package com.meltenex.pkdg.util.dialog.v3;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.kongzue.dialogx.dialogs.WaitDialog;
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

    /**
     * 显示时长，之后自动关闭
     */
    private static final long SHOW_TIME = 1500;

    /**
     * Read only when close runs, so a listener set right after show still receives the callback.
     */
    private VOnDismissListener mListener;

    private TipDialog(WaitDialog dialog) {
        super(dialog);
    }

    public static TipDialog show(Activity activity, String msg, TYPE type) {
        // 由本类计时关闭：DialogX 自己的自动关闭要等图标动画画完才开始计时
        TipDialog tip = new TipDialog(com.kongzue.dialogx.dialogs.TipDialog.show(activity, msg, toDialogXType(type),
                com.kongzue.dialogx.dialogs.TipDialog.NO_AUTO_DISMISS));
        // A main-looper handler runs close on the UI thread 1500 ms after show, whatever thread
        // called show.
        new Handler(Looper.getMainLooper()).postDelayed(tip::close, SHOW_TIME);
        return tip;
    }

    private void close() {
        ((WaitDialog) mDialog).doDismiss();
        // Without a listener the tip just closes.
        if (mListener != null) {
            mListener.onDismiss();
        }
    }

    /**
     * 弹框关闭（自动关闭）后回调
     */
    public TipDialog setOnDismissListener(VOnDismissListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Package-private because WaitDialog reuses it; ERROR falls to default, and a null type throws
     * NullPointerException at the switch.
     */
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
