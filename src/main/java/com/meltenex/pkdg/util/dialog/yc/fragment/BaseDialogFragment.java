/*
 * A base class for dialog fragments whose subclass supplies the layout, view binding and
 * outside-tap rule. onCreate picks the no-title style, and onCreateView inflates getLayoutRes,
 * sets cancel-on-outside-touch and hands the view to bindView. onStart makes the window background
 * transparent and applies dim, size and bottom or center gravity from overridable getters. A
 * static reference to the fragment last shown through show(FragmentManager) lets dismissDialog
 * close it from anywhere, and onDestroy clears it only when it still points to itself.
 */
package com.meltenex.pkdg.util.dialog.yc.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * <pre>
 *     desc   : 弹框基类：布局由子类给出，位置在底部或居中
 * </pre>
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * 弹框位置
     */
    public enum Local {
        BOTTOM, CENTER
    }

    /* 默认背景透明度 */
    private static final float DEFAULT_DIM = 0.2f;

    /* 默认标签 */
    private static final String DEFAULT_TAG = "base_dialog_fragment";

    /* 最近一次显示的弹框，用于静态关闭 */
    private static BaseDialogFragment sShowingDialog;

    /* 弹框位置，默认底部 */
    private Local mLocal = Local.BOTTOM;

    /**
     * 设置弹框位置，需在 onCreate 之前调用
     */
    public void setLocal(Local local) {
        // mLocal is read only in onStart, so a value set any time before the window starts still
        // applies.
        mLocal = local;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default dialog theme and only removes the title area.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutRes(), container, false);
        Dialog dialog = getDialog();
        // Subclasses decide through isCancel whether a tap outside the content closes the dialog.
        dialog.setCanceledOnTouchOutside(isCancel());
        bindView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // A transparent window background lets the inflated layout's own background and shape show
        // without a frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = getDimAmount();
        // FLAG_DIM_BEHIND has to be set for dimAmount to darken the screen behind the dialog.
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.width = getWidth();
        // Positive heights are used as pixels, for example 600 gives 600px; the default -1, or any
        // value of 0 or below, becomes WRAP_CONTENT.
        params.height = getHeight() > 0 ? getHeight() : WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = mLocal == Local.BOTTOM ? Gravity.BOTTOM : Gravity.CENTER;
        window.setAttributes(params);
    }

    @Override
    public void onDestroy() {
        // The identity check stops an older dialog, destroyed late, from clearing the reference to
        // a newer one.
        if (sShowingDialog == this) {
            sShowingDialog = null;
        }
        super.onDestroy();
    }

    /**
     * 布局
     */
    public abstract int getLayoutRes();

    /**
     * 绑定布局中的控件
     */
    public abstract void bindView(View view);

    /**
     * 点击外部是否关闭
     */
    protected abstract boolean isCancel();

    /**
     * 背景透明度
     */
    public float getDimAmount() {
        return DEFAULT_DIM;
    }

    /**
     * 高度，不大于0时包裹内容
     */
    public int getHeight() {
        return -1;
    }

    /**
     * 宽度，默认铺满
     */
    public int getWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    /**
     * 标签
     */
    public String getFragmentTag() {
        return DEFAULT_TAG;
    }

    /**
     * 显示
     */
    public void show(FragmentManager fragmentManager) {
        // Each show replaces the reference, so dismissDialog can reach only the most recently
        // shown dialog.
        sShowingDialog = this;
        show(fragmentManager, getFragmentTag());
    }

    /**
     * 关闭最近一次显示的弹框
     */
    public static void dismissDialog() {
        if (sShowingDialog != null) {
            // The state-loss variant allows closing even after the activity has saved its state.
            sShowingDialog.dismissAllowingStateLoss();
            sShowingDialog = null;
        }
    }
}
