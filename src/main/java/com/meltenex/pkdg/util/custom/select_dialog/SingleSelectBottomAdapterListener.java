package com.meltenex.pkdg.util.custom.select_dialog;

/**
 * <pre>
 *     desc   : 单项选择接口
 * </pre>
 */
public interface SingleSelectBottomAdapterListener {
    /**
     * The position is an index into the list the adapter was built with.
     */
    void itemClick(int position);
}
