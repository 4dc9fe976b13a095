/*
 * Seven read-only strings describing one child of the logged-in user, including school details and
 * two token strings.
 */
package com.meltenex.pkdg.bean.result.login;

import java.io.Serializable;

/**
 * 登录用户的孩子，会放进 Intent 传递，所以可序列化
 */
public class LoginBabyBean implements Serializable {

    /**
     * Serializable without a serialVersionUID, so the JVM computes one from the class shape;
     * adding or removing a field changes it and breaks reading objects serialized before the
     * change.
     */
    private String baby_id;
    private String nick_name;
    private String photo_url;
    private String school_id;
    private String school_name;
    private String rong_token;
    //宝宝 token（babyToken 请求头）
    private String baby_Token_str;

    public String getBaby_id() {
        return baby_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getPhoto_url() {
        return photo_url;
    }

    public String getSchool_id() {
        return school_id;
    }

    public String getSchool_name() {
        return school_name;
    }

    public String getRong_token() {
        return rong_token;
    }

    public String getBaby_Token_str() {
        return baby_Token_str;
    }
}
