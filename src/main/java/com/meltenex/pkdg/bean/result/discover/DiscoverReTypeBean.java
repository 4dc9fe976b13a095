/*
 * One recommendation category: an id, a display name and its articles.
 */
package com.meltenex.pkdg.bean.result.discover;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐的一个分类
 */
public class DiscoverReTypeBean {

    //10000:专题文章
    private String type_id;
    private String type_name;
    /**
     * Starts as an empty list, so the getter returns a list rather than null unless
     * deserialization writes null.
     */
    private List<DiscoverReItemBean> discover_list = new ArrayList<>();

    public String getType_id() {
        return type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public List<DiscoverReItemBean> getDiscover_list() {
        return discover_list;
    }
}
