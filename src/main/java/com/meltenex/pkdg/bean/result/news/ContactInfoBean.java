/*
 * Contact card with profile fields, plus chat_id and status, which the field comments tie to
 * whether chatting is allowed.
 */
package com.meltenex.pkdg.bean.result.news;

/**
 * 名片
 */
public class ContactInfoBean {

    private String photo;
    private String nick_name;
    private String mobile_phone;
    private String class_text;
    private String role_name;
    //为空时不能聊天
    private String chat_id;
    //2:不能聊天
    private String status;

    public String getPhoto() {
        return photo;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getMobile_phone() {
        return mobile_phone;
    }

    public String getClass_text() {
        return class_text;
    }

    public String getRole_name() {
        return role_name;
    }

    /**
     * Can be null as well as empty, so check both before opening a chat.
     */
    public String getChat_id() {
        return chat_id;
    }

    public String getStatus() {
        return status;
    }
}
