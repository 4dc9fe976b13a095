/*
 * Holds the profile summary shown for the current user, including contact numbers, flower and rank
 * figures and a flag for the trend red dot. It is a plain holder: each field is a String with a
 * direct getter and setter and no default, so any field the response omits stays null.
 */
package com.meltenex.pkdg.bean.result.me;

public class MeInfoBean {

    //用户名
    private String nick_name;
    //头像
    private String photo;
    //电话
    private String mobile_phone;
   //校方电话
    private String school_mobile;
    //红花值
    private String total_safflower;
    //排名
    private String ranking_num;
    //亲友团数量
    private String relatives_count;
    //动态状态，是否显示红点
    private String is_trend_status;

    private String target_id;

    public String getSchool_mobile() {
        return school_mobile;
    }

    public void setSchool_mobile(String school_mobile) {
        this.school_mobile = school_mobile;
    }

    public String getIs_trend_status() {
        return is_trend_status;
    }

    public void setIs_trend_status(String is_trend_status) {
        this.is_trend_status = is_trend_status;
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

    public String getMobile_phone() {
        return mobile_phone;
    }

    public void setMobile_phone(String mobile_phone) {
        this.mobile_phone = mobile_phone;
    }

    public String getTotal_safflower() {
        return total_safflower;
    }

    public void setTotal_safflower(String total_safflower) {
        this.total_safflower = total_safflower;
    }

    public String getRanking_num() {
        return ranking_num;
    }

    public void setRanking_num(String ranking_num) {
        this.ranking_num = ranking_num;
    }

    public String getRelatives_count() {
        return relatives_count;
    }

    public void setRelatives_count(String relatives_count) {
        this.relatives_count = relatives_count;
    }

    public String getTarget_id() {
        return target_id;
    }

    public void setTarget_id(String target_id) {
        this.target_id = target_id;
    }
}
