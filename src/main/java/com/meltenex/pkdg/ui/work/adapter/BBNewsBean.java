/*
 * Holds one course list entry as parsed from the server: id, content type, title, author nickname
 * and photo, creation time, click count and image URL. All of them are strings with getters only.
 */
package com.meltenex.pkdg.ui.work.adapter;

import com.meltenex.pkdg.widget.brvah.entity.MultiItemEntity;

/**
 * 课程列表项；适配器只注册了类型 4
 */
public class BBNewsBean implements MultiItemEntity {

    private String id;
    //1:网页 2:视频
    private String type;
    private String title;
    private String nick_name;
    private String photo;
    private String created_at;
    private String clicks;
    private String image_url;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getClicks() {
        return clicks;
    }

    public String getImage_url() {
        return image_url;
    }

    /**
     * Fixed at 4 for every instance, so the multi-type adapter renders every entry with the layout
     * registered for type 4, whatever the type field says.
     */
    @Override
    public int getItemType() {
        return 4;
    }
}
