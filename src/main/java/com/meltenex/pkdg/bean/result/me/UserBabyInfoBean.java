/*
 * Holds a baby's profile as strings, the chosen relation to the baby, and the list of relations to
 * pick from. Besides plain accessors, it offers two derived getters that turn height and weight
 * into whole-number strings with "0" as the fallback, and a list getter that never returns null.
 * baby_relation holds the id and baby_relation_name its label. The UserBabyRelationBean entries in
 * baby_relation_list carry the same pair of fields.
 */
package com.meltenex.pkdg.bean.result.me;

import com.meltenex.pkdg.util.custom.str.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class UserBabyInfoBean {
    //宝贝昵称
    private String nick_name;
    //宝贝头像
    private String photo;
    //性别
    private String gender;
    //出生年月日
    private String birthday_date;
    //加入时间
    private String join_time;
    //身高
    private String baby_height;
    //体重
    private String baby_weight;
    //班级名称
    private String class_name;
    //关系id
    private String baby_relation;
    //关系名称
    private String baby_relation_name;
    //关系列表
    private List<UserBabyRelationBean> baby_relation_list;

    public String getBaby_relation_name() {
        return baby_relation_name;
    }

    public void setBaby_relation_name(String baby_relation_name) {
        this.baby_relation_name = baby_relation_name;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthday_date() {
        return birthday_date;
    }

    public void setBirthday_date(String birthday_date) {
        this.birthday_date = birthday_date;
    }

    public String getJoin_time() {
        return join_time;
    }

    public void setJoin_time(String join_time) {
        this.join_time = join_time;
    }

    public String getBaby_height() {
        return baby_height;
    }

    /**
     * Returns "0" unless baby_height is non-blank and passes XUtil's isInteger. In that case it is
     * parsed with toInt, which yields 0 if parsing fails, and turned back into a string. So "105"
     * gives "105", while null or a blank string gives "0". The raw value stays available through
     * getBaby_height.
     */
    public String getBaby_height_Int() {
        if (StringUtils.isNotBlank(baby_height) && com.xuexiang.xutil.common.StringUtils.isInteger(baby_height))
            return "" + com.xuexiang.xutil.common.StringUtils.toInt(baby_height, 0);
        else return "0";
    }

    public void setBaby_height(String baby_height) {
        this.baby_height = baby_height;
    }

    public String getBaby_weight() {
        return baby_weight;
    }

    /**
     * Same rule as getBaby_height_Int, applied to baby_weight: "18" gives "18", and null or blank
     * gives "0".
     */
    public String getBaby_weight_int() {
        if (StringUtils.isNotBlank(baby_weight) && com.xuexiang.xutil.common.StringUtils.isInteger(baby_weight))
            return "" + com.xuexiang.xutil.common.StringUtils.toInt(baby_weight, 0);
        else return "0";
    }

    public void setBaby_weight(String baby_weight) {
        this.baby_weight = baby_weight;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getBaby_relation() {
        return baby_relation;
    }

    public void setBaby_relation(String baby_relation) {
        this.baby_relation = baby_relation;
    }

    public List<UserBabyRelationBean> getBaby_relation_list() {
        // A null list becomes a fresh empty list on each call and is not stored back.
        return baby_relation_list == null ? new ArrayList<>() : baby_relation_list;
    }

    public void setBaby_relation_list(List<UserBabyRelationBean> baby_relation_list) {
        this.baby_relation_list = baby_relation_list;
    }
}
