// Stand-in for XUtil's DensityUtils (com.xuexiang.xutil.display), which no registry serves:
// dp/sp to pixels and the screen size, from the display metrics of XUtil's context.
package com.xuexiang.xutil.display;

import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.xuexiang.xutil.XUtil;

public final class DensityUtils {

    private DensityUtils() {
    }

    public static int dip2px(float dpValue) {
        return (int) (dpValue * metrics().density + 0.5f);
    }

    public static int sp2px(float spValue) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, metrics()) + 0.5f);
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    private static DisplayMetrics metrics() {
        return XUtil.getContext().getResources().getDisplayMetrics();
    }
}
