/*
 * Holds a single uploaded picture's network path, with one instance per uploaded file.
 */
package com.meltenex.pkdg.bean.common;

/**
 * 图片上传结果，顺序与上传的文件一致
 */
public class PictureFileUploadResultBean {

    //图片的网络地址
    private String path;

    public String getPath() {
        return path;
    }
}
