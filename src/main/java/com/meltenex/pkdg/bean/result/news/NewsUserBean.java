/*
 * A chat participant carrying both an app id and a separate target_id for the messaging service,
 * plus name, photo and user type.
 */
package com.meltenex.pkdg.bean.result.news;

/**
 * 聊天用户
 */
public class NewsUserBean {

    private String id;
    //融云用户ID
    private String target_id;
    private String nick_name;
    private String photo;
    private String user_type;

    public String getId() {
        return id;
    }

    public String getTarget_id() {
        return target_id;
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
