/*
 * Draws a month grid that starts on Sunday: a weekday row, then up to six rows of day cells placed
 * from the first day's weekday. mYear and mMonth choose the month shown, mSchemeMap supplies fill
 * colors keyed by Calendar.toString, and mSelected gets an outline ring. A tap is mapped back to a
 * cell, turned into a day of the shown month and reported to OnCalendarSelectListener. scrollToPre
 * and scrollToNext move the shown month and report it to OnMonthChangeListener.
 */
package com.meltenex.pkdg.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.meltenex.pkdg.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 月历控件：一页显示一个月（周日开头），标记日期填充标记颜色，点击选中某天，可切换上下月
 */
public class CalendarView extends View {

    private static final String[] WEEKS = {"日", "一", "二", "三", "四", "五", "六"};

    private int mCurYear, mCurMonth, mCurDay;//今天
    private int mYear, mMonth;//当前显示的月份
    private Calendar mSelected;//选中的日期
    private final Map<String, Calendar> mSchemeMap = new HashMap<>();//标记的日期
    /**
     * Reused in onDraw to build each day's lookup key without allocating a Calendar per cell.
     */
    private final Calendar mKey = new Calendar();//绘制时查找标记用

    private OnCalendarSelectListener mOnCalendarSelectListener;
    private OnMonthChangeListener mOnMonthChangeListener;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mWeekHeight, mCellHeight;
    private int mPrimaryColor;

    public CalendarView(Context context) {
        super(context);
        init(context);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        float density = getResources().getDisplayMetrics().density;
        mWeekHeight = 30 * density;
        mCellHeight = 44 * density;
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(14 * density);
        mCirclePaint.setStrokeWidth(1.5f * density);
        mPrimaryColor = ContextCompat.getColor(context, R.color.colorPrimary);

        java.util.Calendar now = java.util.Calendar.getInstance();
        mCurYear = now.get(java.util.Calendar.YEAR);
        // java.util.Calendar months start at 0, so 1 is added to match the one-based months used
        // here.
        mCurMonth = now.get(java.util.Calendar.MONTH) + 1;
        mCurDay = now.get(java.util.Calendar.DAY_OF_MONTH);
        mYear = mCurYear;
        mMonth = mCurMonth;
        mSelected = new Calendar();
        mSelected.setYear(mCurYear);
        mSelected.setMonth(mCurMonth);
        mSelected.setDay(mCurDay);
    }

    public int getCurYear() {
        return mCurYear;
    }

    public int getCurMonth() {
        return mCurMonth;
    }

    public int getCurDay() {
        return mCurDay;
    }

    /**
     * 上一个月
     */
    public void scrollToPre() {
        changeMonth(-1);
    }

    /**
     * 下一个月
     */
    public void scrollToNext() {
        changeMonth(1);
    }

    private void changeMonth(int offset) {
        // Months are flattened to one count so the offset carries across years. Year 2000, month 1
        // and offset -1 give 23999, which splits into year 1999 and month 12.
        int index = mYear * 12 + mMonth - 1 + offset;
        mYear = index / 12;
        mMonth = index % 12 + 1;
        invalidate();
        // The selected day is left as it was, even when it now lies outside the shown month.
        if (mOnMonthChangeListener != null) {
            mOnMonthChangeListener.onMonthChange(mYear, mMonth);
        }
    }

    /**
     * 设置标记日期，键为 Calendar.toString()，替换原有的标记
     */
    public void setSchemeDate(Map<String, Calendar> schemeDate) {
        mSchemeMap.clear();
        // putAll copies the entries, so later changes to the caller's map are not seen; the
        // Calendar values themselves are shared.
        mSchemeMap.putAll(schemeDate);
        invalidate();
    }

    /**
     * 清除所有标记
     */
    public void clearSchemeDate() {
        mSchemeMap.clear();
        invalidate();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mOnCalendarSelectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mOnMonthChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //星期栏 + 6 行日期
        int height = (int) (mWeekHeight + 6 * mCellHeight) + getPaddingTop() + getPaddingBottom();
        // Six rows fit every month with a Sunday start: a 31-day month that begins on Saturday
        // needs 37 cells. resolveSize keeps this height unless the parent imposes a smaller or
        // exact one.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    /**
     * 当前月 1 号是星期几（周日为 0）
     */
    private int firstDayOffset() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        // clear drops the current time fields, so only the given year, month and day decide the
        // result.
        c.clear();
        c.set(mYear, mMonth - 1, 1);
        // DAY_OF_WEEK counts Sunday as 1, so subtracting 1 makes Sunday column 0.
        return c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    private int daysInMonth() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(mYear, mMonth - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    private float cellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / 7f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = cellWidth();
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // ascent is negative, so this offset moves the baseline down to center text on a given y.
        float textOffset = -(fm.ascent + fm.descent) / 2;
        float top = getPaddingTop();
        //星期栏
        mTextPaint.setColor(0xFF999999);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEKS[i], getPaddingLeft() + (i + 0.5f) * cellWidth, top + mWeekHeight / 2 + textOffset, mTextPaint);
        }
        //日期
        float radius = Math.min(cellWidth, mCellHeight) / 2 - 4 * getResources().getDisplayMetrics().density;
        int offset = firstDayOffset();
        int days = daysInMonth();
        mKey.setYear(mYear);
        mKey.setMonth(mMonth);
        for (int day = 1; day <= days; day++) {
            int index = offset + day - 1;
            float cx = getPaddingLeft() + (index % 7 + 0.5f) * cellWidth;
            // Cells run row by row. With offset 3 and day 10, index 12 falls in column 5 of row 1.
            float cy = top + mWeekHeight + (index / 7 + 0.5f) * mCellHeight;
            mKey.setDay(day);
            Calendar scheme = mSchemeMap.get(mKey.toString());
            boolean isToday = mYear == mCurYear && mMonth == mCurMonth && day == mCurDay;
            boolean isSelected = mYear == mSelected.getYear() && mMonth == mSelected.getMonth() && day == mSelected.getDay();
            // Marked days get a filled circle and white text. Otherwise today's number uses the
            // primary color.
            if (scheme != null && scheme.hasScheme()) {
                mCirclePaint.setStyle(Paint.Style.FILL);
                mCirclePaint.setColor(scheme.getSchemeColor());
                canvas.drawCircle(cx, cy, radius, mCirclePaint);
                mTextPaint.setColor(Color.WHITE);
            } else {
                mTextPaint.setColor(isToday ? mPrimaryColor : 0xFF333333);
            }
            if (isSelected) {
                mCirclePaint.setStyle(Paint.Style.STROKE);
                mCirclePaint.setColor(mPrimaryColor);
                canvas.drawCircle(cx, cy, radius + mCirclePaint.getStrokeWidth(), mCirclePaint);
            }
            // The number is drawn last so it sits on top of the fill and the ring.
            canvas.drawText(String.valueOf(day), cx, cy + textOffset, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the release selects a day. Returning true for every event keeps the view receiving
        // the gesture through to ACTION_UP.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float y = event.getY() - getPaddingTop() - mWeekHeight;
            float x = event.getX() - getPaddingLeft();
            if (y >= 0 && x >= 0 && x < cellWidth() * 7) {
                // A tap in row 3, column 2 gives index 23; with offset 3 that is day 21. Leading
                // blank cells give a day below 1, and cells past the month's end exceed
                // daysInMonth, so both are ignored.
                int index = (int) (y / mCellHeight) * 7 + (int) (x / cellWidth());
                int day = index - firstDayOffset() + 1;
                if (day >= 1 && day <= daysInMonth()) {
                    selectDay(day);
                }
            }
            // Runs on every release, inside the grid or not, so click listeners and accessibility
            // still hear it.
            performClick();
        }
        return true;
    }

    private void selectDay(int day) {
        // A new object is made rather than changing the old one, so a Calendar given to an earlier
        // listener call keeps its day.
        mSelected = new Calendar();
        mSelected.setYear(mYear);
        mSelected.setMonth(mMonth);
        mSelected.setDay(day);
        invalidate();
        if (mOnCalendarSelectListener != null) {
            mOnCalendarSelectListener.onCalendarSelect(mSelected, true);
        }
    }

    /**
     * 日期选择监听
     */
    public interface OnCalendarSelectListener {
        /**
         * 超出可选范围（本控件不限范围，不会回调）
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    /**
     * 月份切换监听，month 从 1 开始
     */
    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }
}
