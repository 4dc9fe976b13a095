/*
 * Plain ImageView subclass with the two standard constructors, usable from code or XML layouts.
 */
package com.meltenex.pkdg.widget.rhelper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 布局中使用的图片控件，行为同 ImageView
 */
public class RImageView extends ImageView {

    public RImageView(Context context) {
        super(context);
    }

    public RImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
