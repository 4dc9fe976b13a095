/*
 * Nickname and photo of a featured child on the home page, as read-only strings.
 */
package com.meltenex.pkdg.bean.result.home;

/**
 * 首页宝贝之星
 */
public class HomeBabyStarBean {

    private String nick_name;
    private String photo;

    public String getNick_name() {
        return nick_name;
    }

    public String getPhoto() {
        return photo;
    }
}
