/*
 * A relative listed on the baby-star page, with photo, nickname and a total kept as a string.
 */
package com.meltenex.pkdg.bean.result.me;

/**
 * 宝贝之星页的亲友
 */
public class BabyStarUserBean {

    private String photo;
    private String nick_name;
    private String total_num;

    public String getPhoto() {
        return photo;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getTotal_num() {
        return total_num;
    }
}
