/*
 * One morning-check calendar day, pairing a date with its status code. Both are kept as strings.
 */
package com.meltenex.pkdg.bean.result.baby_exam;

/**
 * 晨检日历的一天
 */
public class BabyExamCalendarBean {

    //yyyy-MM-dd
    private String date;
    //1:正常 2:预警 3:异常
    private String status;

    public String getDate() {
        return date;
    }

    public String getStatus() {
        return status;
    }
}
