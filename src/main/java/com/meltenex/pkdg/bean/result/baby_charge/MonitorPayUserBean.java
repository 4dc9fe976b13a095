/*
 * The current monitoring subscription's end time and effective date, as read-only strings.
 */
package com.meltenex.pkdg.bean.result.baby_charge;

/**
 * 当前监控开通情况
 */
public class MonitorPayUserBean {

    private String end_time;
    private String effective_date;

    public String getEnd_time() {
        return end_time;
    }

    public String getEffective_date() {
        return effective_date;
    }
}
