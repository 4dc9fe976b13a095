/*
 * One row in the leave detail's approval progress list, built on the client through setters.
 * getItemType turns layout_type into the adapter view type. Single-person rows carry a nickname,
 * photo, time and status. beanList holds several people when one row stands for a group.
 */
package com.meltenex.pkdg.bean.result.baby_attend;

import com.meltenex.pkdg.widget.brvah.entity.MultiItemEntity;

import java.util.List;

/**
 * 请假详情的审批进度行（客户端拼装），按 layout_type 分布局
 */
public class ApprovedBean implements MultiItemEntity {

    //0:发起申请 1:已审批 2:待审批 3:抄送人
    private String layout_type;
    private String title;
    private String subtitle;
    private String nickname;
    private String photo;
    private String time;
    private String approval_status;
    private List<ApproverBean> beanList;

    /**
     * The only access to layout_type. It has no getter, so the value is read back only through
     * getItemType.
     */
    public void setLayout_type(String layout_type) {
        this.layout_type = layout_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getApproval_status() {
        return approval_status;
    }

    public void setApproval_status(String approval_status) {
        this.approval_status = approval_status;
    }

    public List<ApproverBean> getBeanList() {
        return beanList;
    }

    public void setBeanList(List<ApproverBean> beanList) {
        this.beanList = beanList;
    }

    /**
     * layout_type "0".."3" 即布局类型
     */
    @Override
    public int getItemType() {
        // Integer.parseInt throws NumberFormatException when layout_type is null or not numeric,
        // so setLayout_type must come before getItemType. For example, "2" gives view type 2,
        // while an unset row throws.
        return Integer.parseInt(layout_type);
    }
}
