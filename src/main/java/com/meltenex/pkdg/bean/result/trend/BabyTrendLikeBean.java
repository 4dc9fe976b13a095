/*
 * A like on a post; unlike most beans here it is mutable through setters, so client code can
 * create one and fill it in.
 */
package com.meltenex.pkdg.bean.result.trend;

/**
 * 动态的点赞
 */
public class BabyTrendLikeBean {

    private String trend_id;
    private String user_id;
    private String user_name;

    public void setTrend_id(String trend_id) {
        this.trend_id = trend_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
