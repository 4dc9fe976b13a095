/*
 * Login response with the user profile, access token and current child, plus a boolean that is
 * false while an SMS code is still required.
 */
package com.meltenex.pkdg.bean.result.login;

/**
 * 登录结果
 */
public class LoginUserBean {

    //false:需要短信验证码
    private boolean loginSuccess;
    private String user_id;
    private String nick_name;
    private String mobile_phone;
    private String photo_url;
    private String access_token;
    //当前的孩子，可能为空
    private LoginBabyBean baby;

    public boolean isLoginSuccess() {
        return loginSuccess;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getMobile_phone() {
        return mobile_phone;
    }

    public String getPhoto_url() {
        return photo_url;
    }

    public String getAccess_token() {
        return access_token;
    }

    /**
     * May return null, so check it before reading the child's fields or token.
     */
    public LoginBabyBean getBaby() {
        return baby;
    }
}
