/*
 * A pending step in the leave detail: its display texts plus the people expected to act.
 * Everything is read-only, and user_data is null when absent.
 */
package com.meltenex.pkdg.bean.result.baby_attend;

import java.util.List;

/**
 * 请假详情里等待审批的一步
 */
public class ApproverWaitBean {

    private String user_text;
    private String sub_text;
    private String approval_status_text;
    private List<ApproverBean> user_data;

    public String getUser_text() {
        return user_text;
    }

    public String getSub_text() {
        return sub_text;
    }

    public String getApproval_status_text() {
        return approval_status_text;
    }

    public List<ApproverBean> getUser_data() {
        return user_data;
    }
}
