/*
 * Task detail: author, text, time, photo and media, followed by replies and comments. Unlike
 * BabyWorkBean, it exposes task_type directly and adds music_url, so callers branch on the raw
 * code themselves.
 */
package com.meltenex.pkdg.bean.result.baby_work;

import java.util.ArrayList;
import java.util.List;

/**
 * 亲子任务详情
 */
public class BabyWorkInfoBean {

    private String operator_name;
    private String content;
    private String created_at;
    private String photo;
    /**
     * images, reply and comment_list start empty, so a missing section gives an empty list rather
     * than null.
     */
    private List<String> images = new ArrayList<>();
    //2:图片 3:视频 4:音频
    private String task_type;
    private String video_image;
    private String video_url;
    private String music_url;
    //回复列表
    private List<BabyWorkReplyBean> reply = new ArrayList<>();
    //评论列表
    private List<BabyWorkCommentBean> comment_list = new ArrayList<>();

    public String getOperator_name() {
        return operator_name;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getPhoto() {
        return photo;
    }

    public List<String> getImages() {
        return images;
    }

    /**
     * The raw string code with no mapping. Compare it with equals so a null value does not throw.
     */
    public String getTask_type() {
        return task_type;
    }

    public String getVideo_image() {
        return video_image;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String getMusic_url() {
        return music_url;
    }

    public List<BabyWorkReplyBean> getReply() {
        return reply;
    }

    public List<BabyWorkCommentBean> getComment_list() {
        return comment_list;
    }
}
