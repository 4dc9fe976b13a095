/*
 * Plain LinearLayout subclass with the two standard constructors, usable from code or XML layouts.
 */
package com.meltenex.pkdg.widget.rhelper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 布局中使用的线性布局，行为同 LinearLayout
 */
public class RLinearLayout extends LinearLayout {

    public RLinearLayout(Context context) {
        super(context);
    }

    public RLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
