package com.meltenex.pkdg.util.custom.select_dialog;

/**
 * <pre>
 *     desc   : 单选弹框接口
 * </pre>
 */
public interface SingleSelectBottomDialogListener {
    /**
     * The position is an index into the list given to setList, and the dialog has already been
     * dismissed when this is called.
     */
    void singleSelectItem(int position);
}
