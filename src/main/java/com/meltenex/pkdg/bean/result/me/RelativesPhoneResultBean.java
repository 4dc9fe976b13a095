/*
 * Username and password strings returned after inviting a relative by phone.
 */
package com.meltenex.pkdg.bean.result.me;

/**
 * 手机邀请亲友后生成的账号
 */
public class RelativesPhoneResultBean {

    private String username;
    private String password;

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}
