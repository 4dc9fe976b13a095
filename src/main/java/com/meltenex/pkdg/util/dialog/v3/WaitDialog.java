/*
 * A static front for DialogX's single wait dialog: show puts up a message, the three-argument show
 * swaps it for a typed tip, and dismiss closes it.
 */
package com.meltenex.pkdg.util.dialog.v3;

import android.app.Activity;

/**
 * <pre>
 *     desc   : 等待弹框，同一时间只有一个（由 DialogX 的 WaitDialog 实现）
 * </pre>
 */
public class WaitDialog {

    /**
     * 显示等待弹框
     */
    public static void show(Activity activity, String msg) {
        com.kongzue.dialogx.dialogs.WaitDialog.show(activity, msg);
    }

    /**
     * 把等待弹框换成提示，提示显示一会儿后自动关闭
     */
    public static void show(Activity activity, String msg, TipDialog.TYPE type) {
        // Unlike TipDialog.show, no close timer is posted here, so closing is left to DialogX's
        // default timing.
        com.kongzue.dialogx.dialogs.TipDialog.show(activity, msg, TipDialog.toDialogXType(type));
    }

    /**
     * 关闭等待弹框
     */
    public static void dismiss() {
        com.kongzue.dialogx.dialogs.WaitDialog.dismiss();
    }
}
