/*
 * One leave record in a list: applicant photo, title, period, submit time and approval status, all
 * read-only.
 */
package com.meltenex.pkdg.bean.result.baby_attend;

/**
 * 请假记录
 */
public class BabyLeaveListBean {

    private String id;
    private String photo;
    private String title;
    private String start_time;
    private String end_time;
    private String add_time;
    //2:已通过 3:已拒绝 其他:审批中
    private String approval_status;
    /**
     * A display label sent with the code, so showing it needs no mapping of codes.
     */
    private String approval_status_text;

    public String getId() {
        return id;
    }

    public String getPhoto() {
        return photo;
    }

    public String getTitle() {
        return title;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getAdd_time() {
        return add_time;
    }

    /**
     * The raw status code. Any value other than "2" or "3", null included, belongs to the
     * in-progress case.
     */
    public String getApproval_status() {
        return approval_status;
    }

    public String getApproval_status_text() {
        return approval_status_text;
    }
}
