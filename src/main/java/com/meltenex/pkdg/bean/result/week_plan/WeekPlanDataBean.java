/*
 * One day's entry in a week plan: four string fields, each read through a getter named with the
 * same letter.
 */
package com.meltenex.pkdg.bean.result.week_plan;

/**
 * 周计划的一天
 */
public class WeekPlanDataBean {

    //星期
    private String w;
    //日期
    private String d;
    //上午
    private String a;
    //下午
    private String p;

    public String getW() {
        return w;
    }

    public String getD() {
        return d;
    }

    public String getA() {
        return a;
    }

    public String getP() {
        return p;
    }
}
