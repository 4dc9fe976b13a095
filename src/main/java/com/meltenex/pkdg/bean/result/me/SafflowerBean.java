/*
 * Holds the flower page data: the baby's photo, flower totals, a contribution value, and two task
 * lists for daily tasks and the beginner guide. Both lists share the element type
 * SafflowerTaskBean, so code that handles one list's items also handles the other's. The list
 * getters substitute a new empty list for null without storing it. The string getters return null
 * when the response lacks a field.
 */
package com.meltenex.pkdg.bean.result.me;

import java.util.ArrayList;
import java.util.List;

public class SafflowerBean {

    //我的头像
    private String baby_photo;
    //总花数
    private String total_safflower;
    //父母的花总数
    private String parent_safflower;
    //奖勋值
    private String contribution;
    //每日任务
    private List<SafflowerTaskBean> today_arr;
    //新手攻略
    private List<SafflowerTaskBean> novice_arr;

    public String getBaby_photo() {
        return baby_photo;
    }

    public void setBaby_photo(String baby_photo) {
        this.baby_photo = baby_photo;
    }

    public String getTotal_safflower() {
        return total_safflower;
    }

    public void setTotal_safflower(String total_safflower) {
        this.total_safflower = total_safflower;
    }

    public String getParent_safflower() {
        return parent_safflower;
    }

    public void setParent_safflower(String parent_safflower) {
        this.parent_safflower = parent_safflower;
    }

    public String getContribution() {
        return contribution;
    }

    public void setContribution(String contribution) {
        this.contribution = contribution;
    }

    public List<SafflowerTaskBean> getToday_arr() {
        return today_arr == null ? new ArrayList<>() : today_arr;
    }

    public void setToday_arr(List<SafflowerTaskBean> today_arr) {
        this.today_arr = today_arr;
    }

    public List<SafflowerTaskBean> getNovice_arr() {
        return novice_arr == null ? new ArrayList<>() : novice_arr;
    }

    public void setNovice_arr(List<SafflowerTaskBean> novice_arr) {
        this.novice_arr = novice_arr;
    }
}
