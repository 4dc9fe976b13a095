/*
 * Swaps a vertical layout's declared children for a status panel with a spinner, an image, a
 * message and a button, and back again. The first showLoading, showEmpty or showError call builds
 * the panel once and appends it as the last child. That call then records the visibility of every
 * child before the panel and hides them; later state calls only change the panel's parts.
 * showContent restores the recorded visibilities and hides the panel, so states can be switched in
 * any order.
 */
package com.meltenex.pkdg.widget.state_layout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 状态布局：布局中的子控件是内容；也可显示加载中、空（提示语）、错误（图片、提示语、可点击按钮）状态。
 * 显示状态时内容子控件隐藏，showContent 时恢复它们原来的可见性。状态视图在代码中创建。
 */
public class StatefulLayout extends LinearLayout {
    private LinearLayout mStateView;
    private ProgressBar mProgress;
    private ImageView mImage;
    private TextView mMessage, mButton;
    private int[] mContentVisibility;//进入状态前内容子控件的可见性，显示内容时为 null

    public StatefulLayout(Context context) {
        super(context);
    }

    public StatefulLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * With no state shown yet the array is null and the children are left alone; clearing it
     * afterwards lets the next state call record visibilities afresh.
     */
    public void showContent() {
        if (mContentVisibility != null) {
            // Index i matches the child index recorded in showState, e.g. saved VISIBLE, GONE,
            // VISIBLE go back to children 0, 1 and 2.
            for (int i = 0; i < mContentVisibility.length; i++) {
                getChildAt(i).setVisibility(mContentVisibility[i]);
            }
            mContentVisibility = null;
        }
        if (mStateView != null) {
            mStateView.setVisibility(GONE);
        }
    }

    public void showLoading() {
        showState(true, "加载中...", 0, null, null);
    }

    public void showEmpty(String message) {
        showState(false, message, 0, null, null);
    }

    /**
     * Shows the image, the message and a button with the given text that runs the click.
     */
    public void showError(String message, int imageRes, String buttonText, OnClickListener click) {
        showState(false, message, imageRes, buttonText, click);
    }

    /**
     * 成功显示内容，否则显示空状态与提示语
     */
    public void showStateLayout(boolean success, String message) {
        if (success) {
            showContent();
        } else {
            showEmpty(message);
        }
    }

    private void showState(boolean loading, String message, int imageRes, String buttonText, OnClickListener click) {
        if (mStateView == null) {
            createStateView();
        }
        // Records only on the first state after content, so going from loading to empty keeps the
        // original visibilities instead of the GONE values set here.
        if (mContentVisibility == null) {
            // With three declared children the count is 4 once the panel is added, so 3 values are
            // saved and those children hidden.
            int count = getChildCount() - 1;//最后一个是状态视图
            mContentVisibility = new int[count];
            for (int i = 0; i < count; i++) {
                mContentVisibility[i] = getChildAt(i).getVisibility();
                getChildAt(i).setVisibility(GONE);
            }
        }
        mProgress.setVisibility(loading ? VISIBLE : GONE);
        // An imageRes of 0 means no image; showLoading and showEmpty both pass 0.
        mImage.setVisibility(imageRes != 0 ? VISIBLE : GONE);
        if (imageRes != 0) {
            mImage.setImageResource(imageRes);
        }
        mMessage.setText(message);
        // A null text hides the button; the listener is replaced on every call, so the null passed
        // for loading or empty drops an earlier error click.
        mButton.setVisibility(buttonText != null ? VISIBLE : GONE);
        mButton.setText(buttonText);
        mButton.setOnClickListener(click);
        mStateView.setVisibility(VISIBLE);
    }

    private void createStateView() {
        Context context = getContext();
        // Density turns dp into pixels: at density 2 the 12 dp message padding becomes 24 px and
        // the 18 dp corner radius 36 px.
        float dp = getResources().getDisplayMetrics().density;
        mStateView = new LinearLayout(context);
        mStateView.setOrientation(VERTICAL);
        mStateView.setGravity(Gravity.CENTER);
        mProgress = new ProgressBar(context);
        mImage = new ImageView(context);
        mMessage = new TextView(context);
        mMessage.setTextColor(Color.GRAY);
        mMessage.setTextSize(14);
        mMessage.setGravity(Gravity.CENTER);
        mMessage.setPadding(0, (int) (12 * dp), 0, (int) (12 * dp));
        mButton = new TextView(context);
        mButton.setTextColor(Color.WHITE);
        mButton.setTextSize(14);
        mButton.setPadding((int) (20 * dp), (int) (8 * dp), (int) (20 * dp), (int) (8 * dp));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#2E9BF0"));
        bg.setCornerRadius(18 * dp);
        mButton.setBackground(bg);
        mStateView.addView(mProgress);
        mStateView.addView(mImage);
        mStateView.addView(mMessage);
        mStateView.addView(mButton);
        // Appended after the declared children, which makes it the last child that showState
        // skips, provided nothing is added after it.
        addView(mStateView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
