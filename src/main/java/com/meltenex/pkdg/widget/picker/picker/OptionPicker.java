/*
 * Cascading option picker: each wheel lists the children of the item selected in the wheel above,
 * starting from the list passed to setData. Moving a wheel rebuilds every deeper wheel on its
 * first item, and show rebuilds all of them. Levels whose list is null or empty are hidden. On
 * confirm the selection path is walked again and passed to the listener as parallel position and
 * item arrays.
 */
package com.meltenex.pkdg.widget.picker.picker;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.meltenex.pkdg.widget.picker.dataset.OptionDataSet;
import com.meltenex.pkdg.widget.picker.dialog.PickerDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 选项选择器：每一级一个滚轮，下一级为上一级选中项的 getSubs()
 */
public class OptionPicker {

    private final PickerDialog mDialog;
    private final NumberPicker[] mWheels;
    private final OnOptionSelectListener mListener;
    /**
     * Empty by default, so showing before setData hides every wheel.
     */
    private List<? extends OptionDataSet> mData = new ArrayList<>();

    private OptionPicker(Builder builder) {
        mListener = builder.mListener;
        mDialog = new PickerDialog(builder.mContext);
        mWheels = new NumberPicker[builder.mHierarchy];
        for (int i = 0; i < mWheels.length; i++) {
            final int level = i;
            mWheels[i] = mDialog.addWheel();
            // Only levels below the moved wheel are rebuilt; level is a final copy of i for the
            // lambda.
            mWheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> fill(level + 1));
        }
        mDialog.setOnConfirm(this::confirm);
    }

    /**
     * 设置第一级选项，显示时读取
     */
    public void setData(List<? extends OptionDataSet> data) {
        mData = data;
    }

    public Dialog dialog() {
        return mDialog;
    }

    public void show() {
        // Rebuilding from level 0 resets every wheel and picks up data set since the last show.
        fill(0);
        mDialog.show();
    }

    /**
     * 第 level 级的选项（由上面各级的选中项决定），可能为 null
     */
    private List<? extends OptionDataSet> dataOf(int level) {
        List<? extends OptionDataSet> list = mData;
        // Descends through each upper wheel's current value, e.g. level 2 is
        // mData.get(w0).getSubs().get(w1).getSubs(). It stops early once a list is null or empty.
        for (int i = 0; i < level && list != null && !list.isEmpty(); i++) {
            list = list.get(mWheels[i].getValue()).getSubs();
        }
        return list;
    }

    /**
     * 从第 level 级起重新填充滚轮，各级选中第一项；没有选项的级隐藏
     */
    private void fill(int level) {
        for (int i = level; i < mWheels.length; i++) {
            List<? extends OptionDataSet> list = dataOf(i);
            NumberPicker wheel = mWheels[i];
            // Old labels are dropped before the range changes so they are never paired with a
            // different min and max.
            wheel.setDisplayedValues(null);
            if (list == null || list.isEmpty()) {
                // A hidden level keeps its wheel. Confirm never reads it, because dataOf returns
                // null or empty for it.
                wheel.setMaxValue(0);
                wheel.setVisibility(View.GONE);
                continue;
            }
            String[] names = new String[list.size()];
            for (int j = 0; j < names.length; j++) {
                names[j] = String.valueOf(list.get(j).getCharSequence());
            }
            wheel.setMinValue(0);
            wheel.setMaxValue(names.length - 1);
            wheel.setDisplayedValues(names);
            wheel.setValue(0);
            wheel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 回调有选项的各级的选中位置和选中项
     */
    private void confirm() {
        List<OptionDataSet> selected = new ArrayList<>();
        for (int i = 0; i < mWheels.length; i++) {
            List<? extends OptionDataSet> list = dataOf(i);
            // The first level without options ends the path, since every deeper level is empty
            // too.
            if (list == null || list.isEmpty()) {
                break;
            }
            selected.add(list.get(mWheels[i].getValue()));
        }
        // Positions are read only for the collected levels, so both arrays have the same length.
        // For example, three wheels whose second-level item has null subs give two entries.
        int[] position = new int[selected.size()];
        for (int i = 0; i < position.length; i++) {
            position[i] = mWheels[i].getValue();
        }
        mListener.onOptionSelect(this, position, selected.toArray(new OptionDataSet[0]));
    }

    public static class Builder {
        private final Context mContext;
        /**
         * Fixes the wheel count; data nested deeper than this is never shown.
         */
        private final int mHierarchy;
        private final OnOptionSelectListener mListener;

        /**
         * @param hierarchy 级数（滚轮个数）
         */
        public Builder(Context context, int hierarchy, OnOptionSelectListener listener) {
            mContext = context;
            mHierarchy = hierarchy;
            mListener = listener;
        }

        public OptionPicker create() {
            return new OptionPicker(this);
        }
    }

    public interface OnOptionSelectListener {
        /**
         * @param position 各级选中的位置
         * @param selected 各级选中的选项
         */
        void onOptionSelect(OptionPicker picker, int[] position, OptionDataSet[] selected);
    }
}
