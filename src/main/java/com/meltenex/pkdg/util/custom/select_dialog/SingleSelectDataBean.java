/*
 * Holds a display title and its id for the single-choice dialog. The two interface methods return
 * the same title and code as getTitle and getCode.
 */
package com.meltenex.pkdg.util.custom.select_dialog;

/**
 * <pre>
 *     desc   : 单选弹框通用数据
 * </pre>
 */
public class SingleSelectDataBean implements SingleSelectDataSet {

    /* 展示文字 */
    private String title;

    /* 对应的id */
    private String code;

    public SingleSelectDataBean(String title, String code) {
        this.title = title;
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String getShowDialogItemContent() {
        return title;
    }

    @Override
    public String getShowDialogItemOnId() {
        return code;
    }
}
