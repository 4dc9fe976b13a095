/*
 * A person or a group in the contacts list; id refers to either, and user_type is stored as a raw
 * string.
 */
package com.meltenex.pkdg.bean.result.news;

/**
 * 通讯录里的人或群
 */
public class ContactUserBean {

    //用户ID或群ID
    private String id;
    private String nick_name;
    private String photo;
    private String user_type;

    public String getId() {
        return id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getUser_type() {
        return user_type;
    }
}
