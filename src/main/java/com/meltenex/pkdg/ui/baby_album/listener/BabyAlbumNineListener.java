/*
 * Callbacks for taps inside one grid: an item position, or the more button.
 */
package com.meltenex.pkdg.ui.baby_album.listener;

/**
 * 一组九宫格内的点击：某一项，或“更多”
 */
public interface BabyAlbumNineListener {

    void onclickChildItem(int pos);

    void onclickMore();
}
