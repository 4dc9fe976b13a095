/*
 * Pairs the ordered approval steps with the carbon-copy recipients. Neither list has an
 * initialiser, so both stay null when absent.
 */
package com.meltenex.pkdg.bean.result.baby_attend;

import java.util.List;

/**
 * 请假审批流程：审批步骤和抄送人
 */
public class ApplyProcessGroupBean {

    private List<ApplyProcessBean> list;
    private List<ApproverBean> mark_user;

    public List<ApplyProcessBean> getList() {
        return list;
    }

    public List<ApproverBean> getMark_user() {
        return mark_user;
    }
}
