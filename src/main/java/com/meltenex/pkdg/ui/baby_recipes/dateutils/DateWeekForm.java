/*
 * Holds one day of a week as three strings: the yyyy-MM-dd date, the weekday name and the weekday
 * number, in the form DateWeekUtils.getDateWeekList builds them.
 */
package com.meltenex.pkdg.ui.baby_recipes.dateutils;

public class DateWeekForm {
    //日期2020-04-20
    private String dateStr;
    //星期一 周一
    private String weekStr;

    /**
     * Weekday as a number string, "1" for Monday through "7" for Sunday, as produced by
     * DateWeekUtils.dateToWeekInt.
     */
    private String weekStrInt;

    public DateWeekForm(String dateStr, String weekStr, String weekStrInt) {
        this.dateStr = dateStr;
        this.weekStr = weekStr;
        this.weekStrInt = weekStrInt;
    }

    @Override
    public String toString() {
        // Shows all three fields under labels, with each value quoted.
        return "DateWeekForm{" +
                "日期='" + dateStr + '\'' +
                ", 星期='" + weekStr + '\'' +
                ", 星期int='" + weekStrInt + '\'' +
                '}';
    }

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public String getWeekStr() {
        return weekStr;
    }

    public void setWeekStr(String weekStr) {
        this.weekStr = weekStr;
    }

    public String getWeekStrInt() {
        return weekStrInt;
    }

    public void setWeekStrInt(String weekStrInt) {
        this.weekStrInt = weekStrInt;
    }
};
