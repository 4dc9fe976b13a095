/*
 * Receives the cropped items on the main thread after a crop pick.
 */
package com.meltenex.pkdg.widget.imagepicker.data;

import com.meltenex.pkdg.widget.imagepicker.bean.ImageItem;

import java.util.ArrayList;

/**
 * 选择（裁剪）完成回调，主线程
 */
public interface OnImagePickCompleteListener {
    void onImagePickComplete(ArrayList<ImageItem> items);
}
