package com.meltenex.pkdg.util.dialog.v3.listener;

import android.view.View;

import com.meltenex.pkdg.util.dialog.v3.base.VBaseDialog;

/**
 * <pre>
 *     desc   : 弹框按钮点击
 * </pre>
 */
public interface VOnDialogButtonClickListener {

    /**
     * @return true 时弹框保持显示，false 时关闭
     */
    boolean onClick(VBaseDialog baseDialog, View v);
}
