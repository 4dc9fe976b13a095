/*
 * Group chat details: id, name, image and members.
 */
package com.meltenex.pkdg.bean.result.news;

import java.util.ArrayList;
import java.util.List;

/**
 * 群聊信息
 */
public class NewsGroupChatBean {

    private String id;
    private String group_name;
    private String group_image;
    /**
     * Members start as an empty list, so iterating needs no null check unless deserialization
     * writes null.
     */
    private List<NewsUserBean> user_list = new ArrayList<>();

    public String getId() {
        return id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public String getGroup_image() {
        return group_image;
    }

    public List<NewsUserBean> getUser_list() {
        return user_list;
    }
}
