/*
 * One notice in the list; notice_type selects notice, sign-up or vote, and status then means read,
 * signed up or voted for that type.
 */
package com.meltenex.pkdg.bean.result.notice;

/**
 * 通知
 */
public class NoticeListBean {

    private String id;
    private String title;
    private String image_url;
    private String created_at;
    private String user_name;
    //1:通知 2:报名 3:投票
    private String notice_type;
    //阅读、报名、投票状态
    private String status;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getNotice_type() {
        return notice_type;
    }

    public String getStatus() {
        return status;
    }
}
