/*
 * Callbacks from BabyTrendFileAdapter for taps on tiles, deletes and the add tile, each keyed by
 * list position.
 */
package com.meltenex.pkdg.ui.trend.adapter;

public interface BabyTrendFileListener {
    //点击查看
    void pictureItem(int position);

    void videoItem(int position);

    //删除功能
    void delItem(int position);
    //添加功能
    void addPictureItem();
}
