/*
 * One person in the approval flow: identity, avatar, default flag and approval status texts. Only
 * user_id, nickname and photo have setters. is_default, add_time and the approval fields can be
 * filled only by reflection, such as JSON parsing.
 */
package com.meltenex.pkdg.bean.result.baby_attend;

import java.io.Serializable;

/**
 * 审批人、抄送人或申请人，会放进 Intent 传递，所以可序列化
 */
public class ApproverBean implements Serializable {

    private String user_id;
    private String nickname;
    private String photo;
    //1:默认人员，不可删除
    private String is_default;
    private String add_time;
    private String approval_status;
    private String approval_status_text;
    private String approval_time;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    /**
     * Returns the raw flag string, or null when none was provided. No interpretation happens here.
     */
    public String getIs_default() {
        return is_default;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getApproval_status() {
        return approval_status;
    }

    public String getApproval_status_text() {
        return approval_status_text;
    }

    public String getApproval_time() {
        return approval_time;
    }
}
