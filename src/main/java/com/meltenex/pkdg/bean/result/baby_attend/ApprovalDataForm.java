/*
 * A write-only form with the same step fields as ApplyProcessBean, filled through setters and
 * serialised for submission. Any field that is never set stays null.
 */
package com.meltenex.pkdg.bean.result.baby_attend;

import java.util.List;

/**
 * 提交请假时的审批流数据（approval_data），由 Gson 序列化
 */
public class ApprovalDataForm {

    /**
     * With Gson's default naming, these field names become the keys in the submitted payload, so
     * renaming one changes what is sent.
     */
    private String id;
    private String approval_user_type;
    private String approval_mode;
    private String optional_type;
    private String level_num;
    private String pid;
    private String approval_text;
    private String user_text;
    private List<ApproverBean> user_data;
    private String condition_group;

    public void setId(String id) {
        this.id = id;
    }

    public void setApproval_user_type(String approval_user_type) {
        this.approval_user_type = approval_user_type;
    }

    public void setApproval_mode(String approval_mode) {
        this.approval_mode = approval_mode;
    }

    public void setOptional_type(String optional_type) {
        this.optional_type = optional_type;
    }

    public void setLevel_num(String level_num) {
        this.level_num = level_num;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setApproval_text(String approval_text) {
        this.approval_text = approval_text;
    }

    public void setUser_text(String user_text) {
        this.user_text = user_text;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list appear when
     * the form is serialised.
     */
    public void setUser_data(List<ApproverBean> user_data) {
        this.user_data = user_data;
    }

    public void setCondition_group(String condition_group) {
        this.condition_group = condition_group;
    }
}
