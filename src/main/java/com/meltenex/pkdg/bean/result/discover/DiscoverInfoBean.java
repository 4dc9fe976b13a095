/*
 * Read-only string flags for whether an article is collected and liked; no code here sets either
 * field.
 */
package com.meltenex.pkdg.bean.result.discover;

/**
 * 文章的收藏、喜欢状态
 */
public class DiscoverInfoBean {

    //1:已收藏
    private String is_collection;
    //1:已喜欢
    private String is_like;

    public String getIs_collection() {
        return is_collection;
    }

    public String getIs_like() {
        return is_like;
    }
}
