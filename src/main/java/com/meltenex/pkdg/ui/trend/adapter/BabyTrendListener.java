package com.meltenex.pkdg.ui.trend.adapter;

/**
 * index is the post's adapter position. position is the comment's index within that post's comment
 * list.
 */
public interface BabyTrendListener {
    /**
     * @param index    动态位置
     * @param position 评论
     */
    void commentClick(int index, int position);

}
