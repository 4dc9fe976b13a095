package com.meltenex.pkdg.util.dialog.v3.listener;

/**
 * <pre>
 *     desc   : 底部菜单点击，点击后菜单关闭
 * </pre>
 */
public interface VOnMenuItemClickListener {
    void onClick(String text, int index);
}
