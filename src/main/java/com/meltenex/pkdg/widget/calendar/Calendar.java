/*
 * Value object for one day with a one-based month, a marker color and a list of markers. toString
 * gives the key that CalendarView uses in its marker map.
 */
package com.meltenex.pkdg.widget.calendar;

import java.util.ArrayList;
import java.util.List;

/**
 * 日历中的某一天（月份从 1 开始），可带标记
 */
public class Calendar {

    private int year;
    private int month;
    private int day;
    private int schemeColor;//标记颜色
    private List<Scheme> schemes = new ArrayList<>();//标记

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public void addScheme(Scheme scheme) {
        schemes.add(scheme);
    }

    public boolean hasScheme() {
        // CalendarView fills a day only when this is true, so a color alone draws nothing.
        return schemes.size() > 0;
    }

    /**
     * yyyyMMdd，CalendarView 用它作标记表的键
     */
    @Override
    public String toString() {
        // The first + joins an int to a String, so this concatenates rather than adds. Month 3
        // becomes 03 while day 12 stays 12, and the year is not padded.
        return year + (month < 10 ? "0" : "") + month + (day < 10 ? "0" : "") + day;
    }

    /**
     * 某天的一个标记
     */
    public static class Scheme {
    }
}
