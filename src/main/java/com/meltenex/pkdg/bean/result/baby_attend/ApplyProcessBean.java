/*
 * One step of the leave approval flow as received: identifiers, level, condition group, display
 * texts and the step's approvers, all read-only. ApprovalProcessBean and ApprovalDataForm declare
 * the same step fields under the same names.
 */
package com.meltenex.pkdg.bean.result.baby_attend;

import java.util.ArrayList;
import java.util.List;

/**
 * 请假审批流程里的一步（服务端下发）
 */
public class ApplyProcessBean {

    private String id;
    //2:可编辑审批人
    private String approval_user_type;
    private String approval_mode;
    //1:单选 其他:多选
    private String optional_type;
    private String level_num;
    private String pid;
    private String condition_group;
    private String approval_text;
    private String user_text;
    /**
     * Starts empty, so a step that lists no approvers gives an empty list instead of null, unless
     * the field is overwritten with null.
     */
    private List<ApproverBean> user_data = new ArrayList<>();

    public String getId() {
        return id;
    }

    public String getApproval_user_type() {
        return approval_user_type;
    }

    public String getApproval_mode() {
        return approval_mode;
    }

    public String getOptional_type() {
        return optional_type;
    }

    public String getLevel_num() {
        return level_num;
    }

    public String getPid() {
        return pid;
    }

    public String getCondition_group() {
        return condition_group;
    }

    public String getApproval_text() {
        return approval_text;
    }

    public String getUser_text() {
        return user_text;
    }

    public List<ApproverBean> getUser_data() {
        return user_data;
    }
}
