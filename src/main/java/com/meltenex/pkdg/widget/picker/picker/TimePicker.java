/*
 * Date and time picker that shows a chosen subset of year, month, day, hour and minute wheels over
 * one Calendar holding the selection. The constructor clamps that selection into the start–end
 * range. Each wheel move writes one field and calls refresh, which re-clamps all fields from year
 * downward and rebuilds each shown wheel's range and labels. Fields without a wheel still take
 * part in clamping and otherwise keep the initially selected value. Confirm reports the Calendar's
 * time.
 */
package com.meltenex.pkdg.widget.picker.picker;

import android.app.Dialog;
import android.content.Context;
import android.widget.NumberPicker;

import com.meltenex.pkdg.widget.picker.dialog.PickerDialog;

import java.util.Calendar;
import java.util.Date;

/**
 * 时间选择器：按类型显示 年/月/日/时/分 滚轮，限定在起止时间内
 */
public class TimePicker {

    //滚轮对应的字段，类型的第 i 位为 1 时显示第 i 个
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};
    /**
     * Suffix for each wheel, indexed like FIELDS.
     */
    private static final String[] UNITS = {"年", "月", "日", "时", "分"};

    private final PickerDialog mDialog;
    /**
     * Entries stay null for fields whose bit is not set in the type.
     */
    private final NumberPicker[] mWheels = new NumberPicker[FIELDS.length];
    private final Calendar mStart = Calendar.getInstance();
    private final Calendar mEnd = Calendar.getInstance();
    private final Calendar mCur = Calendar.getInstance();

    private TimePicker(Builder builder) {
        mStart.setTimeInMillis(builder.mStartMillis);
        mEnd.setTimeInMillis(builder.mEndMillis);
        mCur.setTimeInMillis(builder.mSelectedMillis);
        mCur.set(Calendar.SECOND, 0);
        mCur.set(Calendar.MILLISECOND, 0);
        mDialog = new PickerDialog(builder.mContext);
        for (int i = 0; i < FIELDS.length; i++) {
            // Bit i selects FIELDS[i], e.g. type 3 sets bits 0 and 1 for year and month.
            if ((builder.mType & (1 << i)) != 0) {
                final int field = FIELDS[i];
                mWheels[i] = mDialog.addWheel();
                mWheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> onWheelChanged(field, newVal));
            }
        }
        // Clamps the initial selection into the range and fills the wheels before the first show.
        refresh();
        mDialog.setOnConfirm(() -> builder.mListener.onTimeSelect(this, mCur.getTime()));
    }

    public Dialog dialog() {
        return mDialog;
    }

    public void show() {
        mDialog.show();
    }

    private void onWheelChanged(int field, int value) {
        //先把日设为 1 再改年月，避免 1 月 31 日改 2 月时进位到 3 月
        int day = mCur.get(Calendar.DAY_OF_MONTH);
        mCur.set(Calendar.DAY_OF_MONTH, 1);
        mCur.set(field, value);
        // Restores the old day where the new month allows it, e.g. day 31 moved to February 2024
        // becomes 29. A day change keeps the picked value.
        if (field != Calendar.DAY_OF_MONTH) {
            mCur.set(Calendar.DAY_OF_MONTH, Math.min(day, mCur.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        refresh();
    }

    /**
     * 由高到低把每个字段限定在起止时间内，并更新滚轮的范围和选中值
     */
    private void refresh() {
        boolean atStart = true, atEnd = true;//更高的字段是否都等于起/止时间
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            // Bounds follow start and end only while every higher field equals theirs. For
            // example, with start 2020-05-10 and selected year 2020, months run from May; with
            // year 2021, all months are allowed.
            int min = atStart ? mStart.get(field) : mCur.getActualMinimum(field);
            int max = atEnd ? mEnd.get(field) : mCur.getActualMaximum(field);
            int value = Math.max(min, Math.min(max, mCur.get(field)));
            if (field == Calendar.YEAR || field == Calendar.MONTH) {
                //先把日设为 1 再改年月，再把日限定在当月天数内，避免进位到下个月
                int day = mCur.get(Calendar.DAY_OF_MONTH);
                mCur.set(Calendar.DAY_OF_MONTH, 1);
                mCur.set(field, value);
                mCur.set(Calendar.DAY_OF_MONTH, Math.min(day, mCur.getActualMaximum(Calendar.DAY_OF_MONTH)));
            } else {
                mCur.set(field, value);
            }
            // Once a field moves off a bound, every lower field gets its full calendar range on
            // that side.
            atStart = atStart && value == min;
            atEnd = atEnd && value == max;
            NumberPicker wheel = mWheels[i];
            if (wheel == null) {
                continue;
            }
            String[] labels = new String[max - min + 1];
            for (int v = min; v <= max; v++) {
                // Calendar months are zero-based, so value 4 is labelled 05月.
                int shown = field == Calendar.MONTH ? v + 1 : v;
                labels[v - min] = (field == Calendar.YEAR ? String.valueOf(shown) : String.format("%02d", shown)) + UNITS[i];
            }
            // Labels are cleared before min and max change so the old array is never paired with
            // the new range.
            wheel.setDisplayedValues(null);
            wheel.setMinValue(min);
            wheel.setMaxValue(max);
            wheel.setDisplayedValues(labels);
            wheel.setValue(value);
        }
    }

    public static class Builder {
        private final Context mContext;
        private final int mType;
        private final OnTimeSelectListener mListener;
        private long mStartMillis;
        private long mEndMillis;
        /**
         * Defaults to the current time when setSelectedDate is not called.
         */
        private long mSelectedMillis = System.currentTimeMillis();

        /**
         * @param type 显示的滚轮：年 1、月 2、日 4、时 8、分 16 相加，如 3 为年月，31 为年月日时分
         */
        public Builder(Context context, int type, OnTimeSelectListener listener) {
            mContext = context;
            mType = type;
            mListener = listener;
            //默认范围 1900-01-01 00:00 ~ 2100-12-31 23:59
            Calendar c = Calendar.getInstance();
            c.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
            mStartMillis = c.getTimeInMillis();
            c.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
            mEndMillis = c.getTimeInMillis();
        }

        /**
         * Both bounds are epoch milliseconds; refresh clamps the selection into them.
         */
        public Builder setRangDate(long startMillis, long endMillis) {
            mStartMillis = startMillis;
            mEndMillis = endMillis;
            return this;
        }

        public Builder setSelectedDate(long millis) {
            mSelectedMillis = millis;
            return this;
        }

        public TimePicker create() {
            return new TimePicker(this);
        }
    }

    public interface OnTimeSelectListener {
        /**
         * @param date 选中的时间，未显示的字段取初始选中时间的值，秒为 0
         */
        void onTimeSelect(TimePicker picker, Date date);
    }
}
