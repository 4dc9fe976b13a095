/*
 * A discover-page menu entry with id, name and image, all strings exposed only through getters.
 */
package com.meltenex.pkdg.bean.result.discover;

/**
 * 发现分类菜单
 */
public class DiscoverTypeBean {

    private String id;
    private String type_name;
    private String type_image;

    public String getId() {
        return id;
    }

    public String getType_name() {
        return type_name;
    }

    public String getType_image() {
        return type_image;
    }
}
