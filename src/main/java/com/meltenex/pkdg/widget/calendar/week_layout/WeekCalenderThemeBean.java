/*
 * Holds one date and the color for marking that day.
 */
package com.meltenex.pkdg.widget.calendar.week_layout;

/**
 * 某天的背景颜色
 */
public class WeekCalenderThemeBean {

    /**
     * Parsed with the "yyyy-MM-dd" pattern when turned into a calendar mark.
     */
    private String date;//日期
    private int colorInt;//颜色

    public WeekCalenderThemeBean(String date, int colorInt) {
        this.date = date;
        this.colorInt = colorInt;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getColorInt() {
        return colorInt;
    }

    public void setColorInt(int colorInt) {
        this.colorInt = colorInt;
    }
}
