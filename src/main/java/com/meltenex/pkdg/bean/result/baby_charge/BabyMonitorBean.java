/*
 * Plain mutable holder for monitor data: five String fields, a list of strings and a list of
 * BabyMonitorListBean entries. Each has a getter and setter that store or return the value with no
 * checks or conversion, so an unset field reads as null.
 */
package com.meltenex.pkdg.bean.result.baby_charge;

import java.util.List;

public class BabyMonitorBean {

    private String status;
    /**
     * today_viewing_time and live_end_time stay unparsed Strings, so any time arithmetic is left
     * to callers.
     */
    private String today_viewing_time;
    private String live_end_time;
    private String appKey;
    /**
     * The field name is capitalised, so the setter can assign it without this; its parameter
     * accessToken differs in case and doesn't shadow it.
     */
    private String AccessToken;
    private List<String> time_list;
    private List<BabyMonitorListBean> list;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getToday_viewing_time() {
        return today_viewing_time;
    }

    public void setToday_viewing_time(String today_viewing_time) {
        this.today_viewing_time = today_viewing_time;
    }

    public String getLive_end_time() {
        return live_end_time;
    }

    public void setLive_end_time(String live_end_time) {
        this.live_end_time = live_end_time;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAccessToken() {
        return AccessToken;
    }

    public void setAccessToken(String accessToken) {
        AccessToken = accessToken;
    }

    /**
     * Unlike the list getters in MonitorPayBean, both list getters here return null when unset, so
     * callers must check before iterating.
     */
    public List<String> getTime_list() {
        return time_list;
    }

    public void setTime_list(List<String> time_list) {
        this.time_list = time_list;
    }

    public List<BabyMonitorListBean> getList() {
        return list;
    }

    public void setList(List<BabyMonitorListBean> list) {
        this.list = list;
    }
}
