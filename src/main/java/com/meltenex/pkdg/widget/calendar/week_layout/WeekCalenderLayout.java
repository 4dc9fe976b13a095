/*
 * Wraps a CalendarView with previous and next buttons and a date label, and passes date changes on
 * to an optional listener. Each constructor runs initData, which inflates the layout, sets the
 * label to today's date and wires the buttons to scroll the calendar. When a day is selected or
 * the month changes, the label is rewritten and the same text goes to the listener. addSchemeData
 * turns beans holding a "yyyy-MM-dd" date and a color into marked days through getSchemeCalendar.
 */
package com.meltenex.pkdg.widget.calendar.week_layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.orhanobut.logger.Logger;
import com.xuexiang.xutil.data.DateUtils;
import com.meltenex.pkdg.R;
import com.meltenex.pkdg.widget.calendar.Calendar;
import com.meltenex.pkdg.widget.calendar.CalendarView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 周历控件
 */

public class WeekCalenderLayout extends LinearLayout {


    private TextView mTvPre,//上一周
            mTvTime,//日期
            mTvNext;//下一周
    private CalendarView mCalendarView;
    /**
     * Optional and may stay null; each callback checks it before calling.
     */
    private WeekCalenderLayoutListener mWeekCalenderLayoutListener;

    public void setWeekCalenderLayoutListener(WeekCalenderLayoutListener weekCalenderLayoutListener) {
        mWeekCalenderLayoutListener = weekCalenderLayoutListener;
    }

    public WeekCalenderLayout(Context context) {
        super(context);
        initData(context);
    }

    public WeekCalenderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData(context);
    }

    public WeekCalenderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData(context);
    }

    private void initData(Context context) {
        setOrientation(VERTICAL);
        // Inflated with a null parent, so layout params from the root of the XML are not applied;
        // the view is attached by addView at the end of this method.
        View view = LayoutInflater.from(context).inflate(R.layout.week_calender_layout,null);

        mTvPre=view.findViewById(R.id.tv_week_calender_layout_pre);
        mTvTime=view.findViewById(R.id.tv_week_calender_layout_time);
        mTvNext=view.findViewById(R.id.tv_week_calender_layout_next);
        mCalendarView=view.findViewById(R.id.cv_week_calender_layout);
        // Month and day are zero-padded to two digits, so month 3 and day 12 show as "03" and
        // "12", joined with spaced " - " separators.
        String data =mCalendarView.getCurYear()+" - "+(mCalendarView.getCurMonth()<10?"0"+mCalendarView.getCurMonth():mCalendarView.getCurMonth())+" - "+(mCalendarView.getCurDay()<10?"0"+mCalendarView.getCurDay():mCalendarView.getCurDay());
        mTvTime.setText(data);
        mTvPre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The buttons only move the calendar; the label changes later, through the select
                // or month-change listeners below.
                mCalendarView.scrollToPre();
            }
        });
        mTvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCalendarView.scrollToNext();
            }
        });
        mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // 0+""+month joins the int 0 and the month as text, so month 9 becomes "09", the
                // same result as the day branch; this text uses plain "-" separators.
                String data =calendar.getYear()+"-"+(calendar.getMonth()<10?0+""+calendar.getMonth():calendar.getMonth())+"-"+(calendar.getDay()<10?"0"+calendar.getDay() :calendar.getDay());
                mTvTime.setText(data);
                if(mWeekCalenderLayoutListener!=null){
                    mWeekCalenderLayoutListener.selectData(data);
                }
            }
        });
        mCalendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                Logger.d("日期改变");
                String data =year+"-"+(month<10?"0"+month:month);
                mTvTime.setText(data);
                if(mWeekCalenderLayoutListener!=null){
                    mWeekCalenderLayoutListener.changeMonth(data);
                }
            }
        });
        // Added as the only child of this vertical layout.
        addView(view);
    }

    //添加某天的背景颜色
    public void addSchemeData(List<WeekCalenderThemeBean> weekCalenderThemeBeanList ){
        // An empty list returns before setSchemeDate, so marks already set stay in place; a null
        // list throws.
        if(weekCalenderThemeBeanList.size()==0){
            return;
        }
        // Keyed by the Calendar's toString, so beans whose keys match leave only the last one in
        // the map.
        Map<String, Calendar> map = new HashMap<>();
        for (WeekCalenderThemeBean weekCalenderThemeBean : weekCalenderThemeBeanList) {
            // getSchemeCalendar runs twice per bean, building one Calendar for the key and an
            // equal one for the value.
            map.put(getSchemeCalendar(weekCalenderThemeBean.getDate(),weekCalenderThemeBean.getColorInt()).toString(),
            getSchemeCalendar(weekCalenderThemeBean.getDate(),weekCalenderThemeBean.getColorInt()));
        }
        mCalendarView.setSchemeDate(map);
    }
    /**
     * Parses the date with the "yyyy-MM-dd" pattern, copies its year, month and day into a new
     * Calendar, and attaches the color and one empty Scheme.
     */
    private Calendar getSchemeCalendar(String date, int color) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date parse = DateUtils.string2Date(date, sdf);
        Calendar calendar = new Calendar();
        calendar.setYear(DateUtils.getYear(parse));
        calendar.setMonth(DateUtils.getMonth(parse));
        calendar.setDay(DateUtils.getDay(parse));
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.addScheme(new Calendar.Scheme());
        return calendar;
    }
}
