/*
 * Carries one weekly plan: ids for the plan, class and grade, the month and week start and end, a
 * plan type and image, and a list of plan data entries. Every value is a string passed through
 * plain accessors, except the list, whose getter never returns null.
 */
package com.meltenex.pkdg.bean.result.week_plan;

import java.util.ArrayList;
import java.util.List;

/**
 * 一周计划
 */
public class WeekPlanBean {

    private String id;
    private String class_id;
    private String grade_id;
    private String month_time;
    private String week_type;
    private String week_start_time;
    private String week_end_time;
    private String plan_type;
    private String plan_image;
    /**
     * Stays null until setPlan_data is called, so read it through getPlan_data rather than the
     * field.
     */
    private List<WeekPlanDataBean> plan_data;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getGrade_id() {
        return grade_id;
    }

    public void setGrade_id(String grade_id) {
        this.grade_id = grade_id;
    }

    public String getMonth_time() {
        return month_time;
    }

    public void setMonth_time(String month_time) {
        this.month_time = month_time;
    }

    public String getWeek_type() {
        return week_type;
    }

    public void setWeek_type(String week_type) {
        this.week_type = week_type;
    }

    public String getWeek_start_time() {
        return week_start_time;
    }

    public void setWeek_start_time(String week_start_time) {
        this.week_start_time = week_start_time;
    }

    public String getWeek_end_time() {
        return week_end_time;
    }

    public void setWeek_end_time(String week_end_time) {
        this.week_end_time = week_end_time;
    }

    public String getPlan_type() {
        return plan_type;
    }

    public void setPlan_type(String plan_type) {
        this.plan_type = plan_type;
    }

    public String getPlan_image() {
        return plan_image;
    }

    public void setPlan_image(String plan_image) {
        this.plan_image = plan_image;
    }

    public List<WeekPlanDataBean> getPlan_data() {

        // With no list set, a new empty list is returned on each call, so items added to that
        // result are not kept in the bean; a list set earlier is returned by reference.
        if(plan_data == null){
            return new ArrayList<WeekPlanDataBean>() ;

        }
        return plan_data;
    }

    public void setPlan_data(List<WeekPlanDataBean> plan_data) {
        this.plan_data = plan_data;
    }

}
