/*
 * Plain ImageView subclass with the two standard constructors, usable from code or XML layouts.
 */
package com.meltenex.pkdg.widget.rhelper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 头像、封面等图片控件，行为同 ImageView
 */
public class ShapedImageView extends ImageView {

    public ShapedImageView(Context context) {
        super(context);
    }

    public ShapedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
