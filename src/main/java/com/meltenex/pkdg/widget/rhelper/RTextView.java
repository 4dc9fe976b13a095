package com.meltenex.pkdg.widget.rhelper;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 可在代码中改背景色、边框色、文字色的 TextView，经 getHelper() 设置
 */
public class RTextView extends TextView {
    private final Helper mHelper = new Helper();

    public RTextView(Context context) {
        super(context);
    }

    public RTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Helper getHelper() {
        return mHelper;
    }

    /**
     * The first background or border change replaces the background with a shape: a copy of the
     * layout's shape drawable when it has one (keeping its corners), else a rounded rectangle
     * filled with the layout's plain colour, if any.
     */
    public class Helper {
        private GradientDrawable mShape;

        private GradientDrawable shape() {
            if (mShape == null) {
                Drawable bg = getBackground();
                if (bg instanceof GradientDrawable) {
                    mShape = (GradientDrawable) bg.mutate();
                } else {
                    mShape = new GradientDrawable();
                    mShape.setCornerRadius(4 * getResources().getDisplayMetrics().density);
                    if (bg instanceof ColorDrawable) {
                        mShape.setColor(((ColorDrawable) bg).getColor());
                    }
                }
                setBackground(mShape);
            }
            return mShape;
        }

        public void setBackgroundColorNormal(int color) {
            shape().setColor(color);
        }

        /**
         * 边框宽 1dp
         */
        public void setBorderColorNormal(int color) {
            shape().setStroke(Math.max(1, (int) getResources().getDisplayMetrics().density), color);
        }

        public void setTextColorNormal(int color) {
            setTextColor(color);
        }
    }
}
