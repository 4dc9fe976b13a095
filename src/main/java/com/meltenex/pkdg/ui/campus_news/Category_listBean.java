/*
 * Read-only holder of a news category's id and title.
 */
package com.meltenex.pkdg.ui.campus_news;

/**
 * 校园新闻分类
 */
public class Category_listBean {

    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
