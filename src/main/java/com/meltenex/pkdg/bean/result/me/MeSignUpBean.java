/*
 * Holds the sign-in page data: calendar entries, the current flower total, the value of a sign-in
 * flower and reward info. Both list getters return a new empty list when the field is null, so
 * callers can iterate without checks. Items added to that substitute list are not kept.
 */
package com.meltenex.pkdg.bean.result.me;

import java.util.ArrayList;
import java.util.List;

public class MeSignUpBean {

    //日历
    private List<String> calendar;
    //当前红花值
    private String parent_safflower;
    //签到花的价值
    private String safflower_value;
    //奖励信息
    private List<MeSignUpRewardBean> reward;

    public List<String> getCalendar() {
        return calendar == null ? new ArrayList<>() : calendar;
    }

    public void setCalendar(List<String> calendar) {
        this.calendar = calendar;
    }

    public String getParent_safflower() {
        return parent_safflower;
    }

    public void setParent_safflower(String parent_safflower) {
        this.parent_safflower = parent_safflower;
    }

    public String getSafflower_value() {
        return safflower_value;
    }

    public void setSafflower_value(String safflower_value) {
        this.safflower_value = safflower_value;
    }

    public List<MeSignUpRewardBean> getReward() {
        return reward == null ? new ArrayList<>() : reward;
    }

    public void setReward(List<MeSignUpRewardBean> reward) {
        this.reward = reward;
    }
}
