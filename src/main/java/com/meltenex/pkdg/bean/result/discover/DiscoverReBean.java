/*
 * Wraps the discover page's recommendation categories; the list stays null unless something fills
 * it.
 */
package com.meltenex.pkdg.bean.result.discover;

import java.util.List;

/**
 * 发现页推荐
 */
public class DiscoverReBean {

    private List<DiscoverReTypeBean> list;

    public List<DiscoverReTypeBean> getList() {
        return list;
    }
}
