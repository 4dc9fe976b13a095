/*
 * A read-only staff entry offered for selection. Its field is nick_name, unlike nickname in
 * ApproverBean.
 */
package com.meltenex.pkdg.bean.result.baby_attend;

/**
 * 可选的教职工
 */
public class StaffSelectBean {

    private String user_id;
    private String nick_name;
    private String photo;

    public String getUser_id() {
        return user_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getPhoto() {
        return photo;
    }
}
