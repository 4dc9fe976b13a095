/*
 * Generic page wrapper; its list is null when the reply has no list.
 */
package com.meltenex.pkdg.net.response;

import java.util.List;

/**
 * 分页数据 {"list":[...]}
 */
public class CommonPage<T> {

    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
