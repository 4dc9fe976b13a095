package com.meltenex.pkdg.util.dialog.circledialog.view.listener;

import android.view.View;

/**
 * <pre>
 *     desc   : 输入框弹框确定按钮点击
 * </pre>
 */
public interface OnInputClickListener {

    /**
     * @param text 输入的内容
     * @return true 时关闭弹框，false 时保持显示
     */
    boolean onClick(String text, View v);
}
