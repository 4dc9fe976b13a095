package com.meltenex.pkdg.util.custom.select_dialog;

/**
 * <pre>
 *     desc   : 列表item接口，必须要实现此接口
 * </pre>
 */
public interface SingleSelectDataSet {

    /**
     * 展示内容
     * @return 文字
     */
    String getShowDialogItemContent();

    /**
     *  相应列表需要展示的id
     * @return Id
     */
    String getShowDialogItemOnId();
}
