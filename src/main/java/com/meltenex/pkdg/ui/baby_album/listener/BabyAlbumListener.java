/*
 * Callbacks for album taps: parentPos selects the date group and pos the item within it.
 */
package com.meltenex.pkdg.ui.baby_album.listener;

/**
 * 相册日期分组的点击：某张照片/视频，或“更多”
 */
public interface BabyAlbumListener {

    void clickBig(int parentPos, int pos);

    void clickMore(int pos);
}
