/*
 * Receives cached file paths on the main thread after a pick.
 */
package com.meltenex.pkdg.widget.imagepicker.data;

import java.util.ArrayList;

/**
 * 选择完成回调（本地文件路径），主线程
 */
public interface OnImagePickCompleteStringuListener {
    void onImagePickerComplete(ArrayList<String> items);
}
