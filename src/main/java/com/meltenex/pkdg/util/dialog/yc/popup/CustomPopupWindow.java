/*
 * Wraps a PopupWindow that sizes itself to its content and is set up through PopupWindowBuilder.
 * The builder configures content, focus, outside touch, animation and dimming on the one instance
 * it creates. With dimming on, showAsDropDown lowers the activity window's alpha before showing
 * below the anchor. onDismiss, registered as the popup's dismiss listener, sets alpha back to 1,
 * so the page is restored whether the popup closes through dismiss() or an outside tap.
 */
package com.meltenex.pkdg.util.dialog.yc.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * <pre>
 *     desc   : 弹出窗口，可在显示时让页面背景变暗
 * </pre>
 */
public class CustomPopupWindow implements PopupWindow.OnDismissListener {

    private final Activity mActivity;
    private final PopupWindow mPopupWindow;
    private boolean mIsBackgroundDark;
    /**
     * Activity window alpha while the popup is shown: 0.7 leaves the page 70% opaque, and 1 means
     * no change.
     */
    private float mBgDarkAlpha = 0.7f;

    private CustomPopupWindow(Activity activity) {
        mActivity = activity;
        mPopupWindow = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 有背景时点击外部才能关闭
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Registering this wrapper is what routes every close of the popup through onDismiss.
        mPopupWindow.setOnDismissListener(this);
    }

    /**
     * 显示在 anchor 下方
     */
    public CustomPopupWindow showAsDropDown(View anchor, int xOff, int yOff) {
        if (mIsBackgroundDark) {
            // Alpha changes before showing, so the page is already dimmed when the popup appears.
            setWindowAlpha(mBgDarkAlpha);
        }
        mPopupWindow.showAsDropDown(anchor, xOff, yOff);
        return this;
    }

    /**
     * 关闭
     */
    public void dismiss() {
        mPopupWindow.dismiss();
    }

    /**
     * 关闭后恢复背景；也可直接调用来关闭窗口
     */
    @Override
    public void onDismiss() {
        if (mIsBackgroundDark) {
            // 1 restores full opacity of the activity window.
            setWindowAlpha(1f);
        }
        if (mPopupWindow.isShowing()) {
            // When onDismiss is called directly on an open popup, this dismiss triggers onDismiss
            // again through the listener, and there the isShowing check stops a second dismiss.
            mPopupWindow.dismiss();
        }
    }

    private void setWindowAlpha(float alpha) {
        // Changes the activity's whole window and applies the change with setAttributes, which is
        // why onDismiss must restore it.
        WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
        params.alpha = alpha;
        mActivity.getWindow().setAttributes(params);
    }

    /**
     * 构建器
     */
    public static class PopupWindowBuilder {

        /**
         * The builder owns exactly one popup; create returns that same instance, so setters called
         * after create still change it.
         */
        private final CustomPopupWindow mCustomPopupWindow;

        public PopupWindowBuilder(Activity activity) {
            mCustomPopupWindow = new CustomPopupWindow(activity);
        }

        public PopupWindowBuilder setView(View view) {
            // Needed before showing, because the popup has no content of its own.
            mCustomPopupWindow.mPopupWindow.setContentView(view);
            return this;
        }

        public PopupWindowBuilder setFocusable(boolean focusable) {
            mCustomPopupWindow.mPopupWindow.setFocusable(focusable);
            return this;
        }

        public PopupWindowBuilder setOutsideTouchable(boolean touchable) {
            mCustomPopupWindow.mPopupWindow.setOutsideTouchable(touchable);
            return this;
        }

        /**
         * 显示时背景是否变暗
         */
        public PopupWindowBuilder enableBackgroundDark(boolean isDark) {
            mCustomPopupWindow.mIsBackgroundDark = isDark;
            return this;
        }

        /**
         * 背景变暗时的透明度
         */
        public PopupWindowBuilder setBgDarkAlpha(float alpha) {
            mCustomPopupWindow.mBgDarkAlpha = alpha;
            return this;
        }

        public PopupWindowBuilder setAnimationStyle(int animationStyle) {
            mCustomPopupWindow.mPopupWindow.setAnimationStyle(animationStyle);
            return this;
        }

        public CustomPopupWindow create() {
            return mCustomPopupWindow;
        }
    }
}
