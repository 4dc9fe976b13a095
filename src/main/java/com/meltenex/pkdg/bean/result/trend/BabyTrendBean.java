/*
 * One feed post whose type selects text, image or video content, with author, time, like state,
 * likes and comments. Only is_like has a setter, so code can flip the like flag in place while
 * every other field stays as received.
 */
package com.meltenex.pkdg.bean.result.trend;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态（宝贝成长、班级动态）
 */
public class BabyTrendBean {

    private String id;
    //1:文字 2:图片 3:视频
    private String type;
    private String content;
    /**
     * images, like_list and comment_list start empty, so readers get a list rather than null
     * unless deserialization writes null.
     */
    private List<String> images = new ArrayList<>();
    private String video_url;
    private String video_image;
    private String vod_video_id;
    private String photo;
    private String operator_name;
    private String created_at;
    //2:已赞 1:未赞
    private String is_like;
    //2:自己的
    private String is_self;
    private List<BabyTrendLikeBean> like_list = new ArrayList<>();
    private List<BabyTrendCommentBean> comment_list = new ArrayList<>();

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public List<String> getImages() {
        return images;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String getVideo_image() {
        return video_image;
    }

    public String getVod_video_id() {
        return vod_video_id;
    }

    public String getPhoto() {
        return photo;
    }

    public String getOperator_name() {
        return operator_name;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getIs_like() {
        return is_like;
    }

    /**
     * Takes the same codes as the field, "2" liked and "1" not; no check is made on the value.
     */
    public void setIs_like(String is_like) {
        this.is_like = is_like;
    }

    public String getIs_self() {
        return is_self;
    }

    public List<BabyTrendLikeBean> getLike_list() {
        return like_list;
    }

    public List<BabyTrendCommentBean> getComment_list() {
        return comment_list;
    }
}
