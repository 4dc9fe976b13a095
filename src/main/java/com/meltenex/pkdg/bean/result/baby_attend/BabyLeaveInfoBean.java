/*
 * A leave request in full: period, type, reason, images, applicant, approvers who have acted,
 * pending steps and carbon-copy recipients with read texts. images, approval_user and
 * approval_data start as empty lists. mark_user has no initialiser, so it can be null.
 */
package com.meltenex.pkdg.bean.result.baby_attend;

import java.util.ArrayList;
import java.util.List;

/**
 * 请假详情
 */
public class BabyLeaveInfoBean {

    /**
     * Image paths as strings. The empty default is replaced whole when parsed data supplies the
     * field.
     */
    private List<String> images = new ArrayList<>();
    private String start_time;
    private String end_time;
    private String leave_type_text;
    private String leave_content;
    private String approval_text;
    //申请人
    private ApproverBean from_user;
    //已审批的人
    private List<ApproverBean> approval_user = new ArrayList<>();
    //待审批的步骤
    private List<ApproverWaitBean> approval_data = new ArrayList<>();
    //抄送人
    private List<ApproverBean> mark_user;
    /**
     * The carbon-copy and read-count lines arrive as finished text, so no counting happens on the
     * client.
     */
    private String mark_user_text;
    private String read_num_text;

    public List<String> getImages() {
        return images;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getLeave_type_text() {
        return leave_type_text;
    }

    public String getLeave_content() {
        return leave_content;
    }

    public String getApproval_text() {
        return approval_text;
    }

    public ApproverBean getFrom_user() {
        return from_user;
    }

    public List<ApproverBean> getApproval_user() {
        return approval_user;
    }

    public List<ApproverWaitBean> getApproval_data() {
        return approval_data;
    }

    public List<ApproverBean> getMark_user() {
        return mark_user;
    }

    public String getMark_user_text() {
        return mark_user_text;
    }

    public String getRead_num_text() {
        return read_num_text;
    }
}
