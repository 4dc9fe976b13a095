/*
 * Flat picker option pairing a display title with a code. The wheel shows the title, and the code
 * is returned as the value.
 */
package com.meltenex.pkdg.widget.picker.custom;

import com.meltenex.pkdg.widget.picker.dataset.OptionDataSet;

import java.util.List;

/**
 * 通用单级选项：显示文字 + 编码
 */
public class CommonDataSetBean implements OptionDataSet {

    private String title;
    private String code;

    public CommonDataSetBean(String title, String code) {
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
    public CharSequence getCharSequence() {
        return title;
    }

    @Override
    public String getValue() {
        return code;
    }

    @Override
    public List<? extends OptionDataSet> getSubs() {
        // Null marks a leaf, so OptionPicker hides every wheel below this level.
        return null;
    }
}
