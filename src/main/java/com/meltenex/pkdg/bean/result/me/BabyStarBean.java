/*
 * Carries a baby's star ranking summary together with the avatars of relatives, as plain string
 * fields and one list. Counts and rank arrive as strings, so any arithmetic or comparison needs
 * parsing by the caller.
 */
package com.meltenex.pkdg.bean.result.me;

import java.util.ArrayList;
import java.util.List;

public class BabyStarBean {

    //总红花值
    private String total_safflower;
    //排名
    private String ranking_num;
    //超越百分比
    private String rank_msg;
    //亲友个数
    private String relatives_count;
    //宝贝头像
    private String baby_photo;
    //宝贝昵称
    private String nick_name;
    //亲友头像列表
    private List<BabyStarUserBean> list;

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

    public String getRank_msg() {
        return rank_msg;
    }

    public void setRank_msg(String rank_msg) {
        this.rank_msg = rank_msg;
    }

    public String getRelatives_count() {
        return relatives_count;
    }

    public void setRelatives_count(String relatives_count) {
        this.relatives_count = relatives_count;
    }

    public String getBaby_photo() {
        return baby_photo;
    }

    public void setBaby_photo(String baby_photo) {
        this.baby_photo = baby_photo;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public List<BabyStarUserBean> getList() {
        // A null list yields a fresh empty list on each call, so the result can be looped over
        // without a null check. That list is not written back to the field, and additions to it
        // are dropped.
        return list == null ? new ArrayList<>() : list;
    }

    public void setList(List<BabyStarUserBean> list) {
        this.list = list;
    }
}
