/*
 * Lists the types the picker can request, each with its MIME string; createIntent uses isVideo,
 * which checks the video/ prefix, to choose between the image and video picker and camera.
 */
package com.meltenex.pkdg.widget.imagepicker.bean;

import java.util.EnumSet;
import java.util.Set;

/**
 * 可选的文件类型
 */
public enum MimeType {
    JPEG("image/jpeg"),
    PNG("image/png"),
    GIF("image/gif"),
    MP4("video/mp4");

    private final String mMimeType;

    MimeType(String mimeType) {
        mMimeType = mimeType;
    }

    public String getMimeType() {
        return mMimeType;
    }

    public boolean isVideo() {
        return mMimeType.startsWith("video/");
    }

    /**
     * 所有图片类型
     */
    public static Set<MimeType> ofImage() {
        return EnumSet.of(JPEG, PNG, GIF);
    }
}
