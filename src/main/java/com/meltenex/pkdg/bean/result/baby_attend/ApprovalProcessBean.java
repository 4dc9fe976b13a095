/*
 * A mutable client-side row in the leave request's approval flow, either an approval step or the
 * carbon-copy row, as chosen by approval_or_make. Display state (title, subtitle, people shown,
 * editable flag, selection limit) sits beside step fields that match ApplyProcessBean one for one.
 * Because of that match, values can move field by field between the server step, this row and
 * ApprovalDataForm.
 */
package com.meltenex.pkdg.bean.result.baby_attend;

import java.util.List;

/**
 * 请假页面的审批流程行（客户端拼装）：审批步骤或抄送人
 */
public class ApprovalProcessBean {

    //0:审批步骤 1:抄送人
    private String approval_or_make;
    private String title;
    private String subTitle;
    /**
     * The people currently shown for the row.
     */
    private List<ApproverBean> list;
    //是否可编辑人员
    private boolean edit;
    //最多可选人数
    private int selectMaxNum;
    /**
     * From here on, the fields match ApplyProcessBean and ApprovalDataForm by name and type, all
     * strings.
     */
    private String id;
    private String approval_user_type;
    private String approval_mode;
    private String optional_type;
    private String level_num;
    private String pid;
    private String condition_group;
    private String approval_text;
    private String user_text;

    public String getApproval_or_make() {
        return approval_or_make;
    }

    /**
     * Stored exactly as given. No check limits the value to the two codes, so any other string
     * passes through.
     */
    public void setApproval_or_make(String approval_or_make) {
        this.approval_or_make = approval_or_make;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public List<ApproverBean> getList() {
        return list;
    }

    /**
     * Stores the caller's list by reference, so adding or removing people through that list
     * changes this row too.
     */
    public void setList(List<ApproverBean> list) {
        this.list = list;
    }

    /**
     * Returns false until setEdit(true) is called, so a newly built row is not editable.
     */
    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    /**
     * Returns 0 if setSelectMaxNum was never called. Nothing here checks the limit against the
     * size of list.
     */
    public int getSelectMaxNum() {
        return selectMaxNum;
    }

    public void setSelectMaxNum(int selectMaxNum) {
        this.selectMaxNum = selectMaxNum;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getApproval_user_type() {
        return approval_user_type;
    }

    public void setApproval_user_type(String approval_user_type) {
        this.approval_user_type = approval_user_type;
    }

    public String getApproval_mode() {
        return approval_mode;
    }

    public void setApproval_mode(String approval_mode) {
        this.approval_mode = approval_mode;
    }

    /**
     * The raw selection mode string. It is never parsed here, so callers compare it with equals.
     */
    public String getOptional_type() {
        return optional_type;
    }

    public void setOptional_type(String optional_type) {
        this.optional_type = optional_type;
    }

    public String getLevel_num() {
        return level_num;
    }

    public void setLevel_num(String level_num) {
        this.level_num = level_num;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getCondition_group() {
        return condition_group;
    }

    public void setCondition_group(String condition_group) {
        this.condition_group = condition_group;
    }

    public String getApproval_text() {
        return approval_text;
    }

    public void setApproval_text(String approval_text) {
        this.approval_text = approval_text;
    }

    public String getUser_text() {
        return user_text;
    }

    public void setUser_text(String user_text) {
        this.user_text = user_text;
    }
}
