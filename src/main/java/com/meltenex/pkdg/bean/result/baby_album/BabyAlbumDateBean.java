/*
 * Groups album entries under one add_date string.
 */
package com.meltenex.pkdg.bean.result.baby_album;

import java.util.ArrayList;
import java.util.List;

/**
 * 按日期分组的相册
 */
public class BabyAlbumDateBean {

    private String add_date;
    /**
     * Starts as an empty list, so getList returns null only if the field is overwritten with null.
     */
    private List<BabyAlbumBean> list = new ArrayList<>();

    public String getAdd_date() {
        return add_date;
    }

    public List<BabyAlbumBean> getList() {
        return list;
    }
}
