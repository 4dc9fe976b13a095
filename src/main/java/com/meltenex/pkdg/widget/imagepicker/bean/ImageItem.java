/*
 * Read-only pair of a cached copy's path and the path of its cropped JPEG, as built by the picker
 * fragment.
 */
package com.meltenex.pkdg.widget.imagepicker.bean;

/**
 * 选中的图片：本地路径和裁剪后的文件路径
 */
public class ImageItem {

    private String path;
    private String cropUrl;

    public ImageItem(String path, String cropUrl) {
        this.path = path;
        this.cropUrl = cropUrl;
    }

    public String getPath() {
        return path;
    }

    public String getCropUrl() {
        return cropUrl;
    }
}
