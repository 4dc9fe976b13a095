/*
 * One relative of the account, with id, nickname, phone, photo and a deletable flag.
 */
package com.meltenex.pkdg.bean.result.me;

/**
 * 亲友
 */
public class RelativesListBean {

    private String id;
    private String nick_name;
    private String mobile_phone;
    private String photo;
    //1:可删除
    private String is_delete;

    public String getId() {
        return id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getMobile_phone() {
        return mobile_phone;
    }

    public String getPhoto() {
        return photo;
    }

    /**
     * Returns the raw string, which can be null; compare it with "1" rather than parsing it.
     */
    public String getIs_delete() {
        return is_delete;
    }
}
