package com.meltenex.pkdg.util.dialog.v3.listener;

/**
 * <pre>
 *     desc   : 弹框关闭回调
 * </pre>
 */
public interface VOnDismissListener {
    void onDismiss();
}
