/*
 * Wraps DialogX's bottom menu. showAsStringList builds a menu from plain strings with a cancel
 * button and forwards each item tap as text plus index. It then shows the menu on the given
 * activity and returns a wrapper holding the DialogX instance.
 */
package com.meltenex.pkdg.util.dialog.v3;

import android.app.Activity;

import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import com.meltenex.pkdg.util.dialog.v3.base.VBaseDialog;
import com.meltenex.pkdg.util.dialog.v3.listener.VOnMenuItemClickListener;

import java.util.List;

/**
 * <pre>
 *     desc   : 底部菜单（由 DialogX 的 BottomMenu 实现）
 * </pre>
 */
public class BottomMenu extends VBaseDialog {

    /**
     * Private, so instances come only from showAsStringList, always around a menu that is already
     * shown.
     */
    private BottomMenu(com.kongzue.dialogx.dialogs.BottomMenu dialog) {
        super(dialog);
    }

    /**
     * 显示文字菜单，带取消按钮；点击条目后菜单关闭
     */
    public static BottomMenu showAsStringList(Activity activity, List<String> menuList, final VOnMenuItemClickListener listener) {
        com.kongzue.dialogx.dialogs.BottomMenu menu = com.kongzue.dialogx.dialogs.BottomMenu.build()
                .setMenuStringList(menuList)
                .setCancelButton("取消")
                .setOnMenuItemClickListener(new OnMenuItemClickListener<com.kongzue.dialogx.dialogs.BottomMenu>() {
                    @Override
                    public boolean onClick(com.kongzue.dialogx.dialogs.BottomMenu dialog, CharSequence text, int index) {
                        // The CharSequence is turned into a String, and the index counts from 0 in
                        // menuList order.
                        listener.onClick(text.toString(), index);
                        // Returning false lets DialogX close the menu after every item tap.
                        return false;
                    }
                });
        menu.show(activity);
        return new BottomMenu(menu);
    }
}
