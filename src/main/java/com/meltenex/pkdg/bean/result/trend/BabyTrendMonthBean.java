/*
 * Pairs a month value with a count for that month, both kept as strings and read or set only
 * through plain accessors.
 */
package com.meltenex.pkdg.bean.result.trend;

/**
 * 列表根据月份集合
 */
public class BabyTrendMonthBean {

    private String month_time;
    private String month_count;

    public String getMonth_count() {
        return month_count;
    }

    public void setMonth_count(String month_count) {
        this.month_count = month_count;
    }

    public String getMonth_time() {
        return month_time;
    }

    public void setMonth_time(String month_time) {
        this.month_time = month_time;
    }
}
