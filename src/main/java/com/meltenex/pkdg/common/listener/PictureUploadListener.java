/*
 * Callbacks for a multi-picture upload grid: item tapped, item deleted, or add requested.
 */
package com.meltenex.pkdg.common.listener;

/**
 * 多个图片上传监听
 */
public interface PictureUploadListener {
    void itemClick(int pos);
    void itemDel(int pos);
    void itemAdd();
}
