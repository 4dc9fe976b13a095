/*
 * One comment under a task or a reply. getItemType picks the view type from
 * parent_comment_user_name alone.
 */
package com.meltenex.pkdg.bean.result.baby_work;

import com.meltenex.pkdg.util.custom.str.StringUtils;
import com.meltenex.pkdg.widget.brvah.entity.MultiItemEntity;

/**
 * 任务或任务回复下的评论；有被回复人时用“回复”布局
 */
public class BabyWorkCommentBean implements MultiItemEntity {

    private String comment_id;
    private String reply_id;
    //2:自己的
    private String is_self;
    private String operator_name;
    private String comment;
    //被回复人
    private String parent_comment_user_name;

    public String getComment_id() {
        return comment_id;
    }

    public String getReply_id() {
        return reply_id;
    }

    /**
     * A raw flag string, so compare it with equals, not ==.
     */
    public String getIs_self() {
        return is_self;
    }

    public String getOperator_name() {
        return operator_name;
    }

    public String getComment() {
        return comment;
    }

    public String getParent_comment_user_name() {
        return parent_comment_user_name;
    }

    /**
     * 0:普通评论 1:回复某人
     */
    @Override
    public int getItemType() {
        // comment_id and reply_id play no part here. Only whether the replied-to name has text
        // decides between 0 and 1.
        return StringUtils.isNotBlank(parent_comment_user_name) ? 1 : 0;
    }
}
