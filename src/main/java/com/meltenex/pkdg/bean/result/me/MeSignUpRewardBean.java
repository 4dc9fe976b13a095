/*
 * One sign-in streak reward tier: a day count, reward value and status, all strings.
 */
package com.meltenex.pkdg.bean.result.me;

/**
 * 连续签到奖励
 */
public class MeSignUpRewardBean {

    private String day;
    private String value;
    //2:已达成
    private String status;

    public String getDay() {
        return day;
    }

    public String getValue() {
        return value;
    }

    public String getStatus() {
        return status;
    }
}
