/*
 * Tree node for OptionPicker: a wheel label, a value, and child options for the next wheel.
 */
package com.meltenex.pkdg.widget.picker.dataset;

import java.util.List;

/**
 * OptionPicker 的选项数据：展示文字、值，以及下一级选项（没有时为 null）
 */
public interface OptionDataSet {

    CharSequence getCharSequence();

    String getValue();

    List<? extends OptionDataSet> getSubs();
}
