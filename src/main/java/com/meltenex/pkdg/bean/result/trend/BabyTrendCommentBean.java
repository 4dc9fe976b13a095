/*
 * A comment or reply on a post; getItemType turns level into a view type for a multi-layout list
 * adapter.
 */
package com.meltenex.pkdg.bean.result.trend;

import com.meltenex.pkdg.widget.brvah.entity.MultiItemEntity;

/**
 * 动态的评论，按 level 分布局
 */
public class BabyTrendCommentBean implements MultiItemEntity {

    private String id;
    private String trend_id;
    //1:评论 2:回复
    private String level;
    private String nick_name;
    //被回复人
    private String parent_nick_name;
    private String comment_msg;
    private String is_self;

    public String getId() {
        return id;
    }

    public String getTrend_id() {
        return trend_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getParent_nick_name() {
        return parent_nick_name;
    }

    public String getComment_msg() {
        return comment_msg;
    }

    public String getIs_self() {
        return is_self;
    }

    /**
     * 0:评论 1:回复（level 为 "2"）
     */
    @Override
    public int getItemType() {
        // Only "2" maps to 1; "1", null or any other value gives 0, so unknown levels show as
        // plain comments. Calling equals on the literal avoids a null check.
        return "2".equals(level) ? 1 : 0;
    }
}
