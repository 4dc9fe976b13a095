/*
 * Pull-to-refresh container: the first XML child is the content, and a header above it and a
 * footer below it are added in code. Touches are intercepted once the finger passes the touch slop
 * towards an edge the content cannot scroll past. The content and both bars then move together by
 * half the finger travel. Releasing beyond the bar height enters REFRESHING or LOADING, holds the
 * bar in view and calls the listener; otherwise everything animates back. finishRefresh and
 * finishLoadMore return to IDLE and slide back to 0.
 */
package com.meltenex.pkdg.widget.smart_layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.view.ScrollingView;

import com.meltenex.pkdg.widget.smart_layout.api.RefreshLayout;
import com.meltenex.pkdg.widget.smart_layout.listener.OnRefreshLoadMoreListener;

/**
 * 下拉刷新、上拉加载布局。布局中的第一个子控件是内容（通常是 RecyclerView），
 * 内容到顶时下拉、到底时上拉，拉过头部高度松手即回调监听器；头部与底部在代码中创建。
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    /**
     * Only one of refresh or load runs at a time, and a new drag or autoRefresh requires IDLE.
     */
    private static final int IDLE = 0, REFRESHING = 1, LOADING = 2;

    private final int mBarHeight;//头部、底部高度，也是触发距离
    private final int mTouchSlop;
    private final TextView mHeader, mFooter;
    private View mContent;
    private int mState = IDLE;
    private int mOffset;//内容的竖直位移：正为下拉，负为上拉
    /**
     * Reset to the drag's starting point once a drag begins, so the offset starts near 0 instead
     * of jumping by the slop.
     */
    private float mDownY;
    /**
     * mPullDown is fixed for the whole drag by its first direction.
     */
    private boolean mDragging, mPullDown;
    private ValueAnimator mAnimator;
    private OnRefreshLoadMoreListener mListener;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBarHeight = (int) (60 * getResources().getDisplayMetrics().density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeader = createBar(context);
        mFooter = createBar(context);
    }

    private TextView createBar(Context context) {
        TextView bar = new TextView(context);
        bar.setGravity(Gravity.CENTER);
        bar.setTextColor(Color.GRAY);
        bar.setTextSize(14);
        return bar;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs only after XML inflation, so the content must be the first child declared in the
        // layout. The bars are appended after it.
        mContent = getChildAt(0);
        addView(mHeader);
        addView(mFooter);
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mListener = listener;
    }

    /**
     * Shows the header and calls onRefresh at once, unless a refresh or load is already running.
     */
    @Override
    public void autoRefresh() {
        if (mState != IDLE) {
            return;
        }
        startRefresh();
    }

    @Override
    public void finishRefresh() {
        // Does nothing unless refreshing, e.g. finishRefresh during a load has no effect.
        if (mState == REFRESHING) {
            mState = IDLE;
            animateTo(0);
        }
    }

    @Override
    public void finishLoadMore() {
        if (mState == LOADING) {
            mState = IDLE;
            animateTo(0);
        }
    }

    private void startRefresh() {
        // State is set before the listener is called, so a listener that finishes at once sends
        // the animation back to 0.
        mState = REFRESHING;
        mHeader.setText("正在刷新...");
        animateTo(mBarHeight);
        if (mListener != null) {
            mListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        mState = LOADING;
        mFooter.setText("正在加载...");
        animateTo(-mBarHeight);
        if (mListener != null) {
            mListener.onLoadMore(this);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int padH = getPaddingLeft() + getPaddingRight();
        int padV = getPaddingTop() + getPaddingBottom();
        int w = 0, h = 0;
        if (mContent != null) {
            // The content sets this layout's wrapped size; the bars are then forced to the padded
            // width and the bar height.
            measureChild(mContent, widthMeasureSpec, heightMeasureSpec);
            w = mContent.getMeasuredWidth();
            h = mContent.getMeasuredHeight();
        }
        setMeasuredDimension(resolveSize(w + padH, widthMeasureSpec), resolveSize(h + padV, heightMeasureSpec));
        int barW = MeasureSpec.makeMeasureSpec(getMeasuredWidth() - padH, MeasureSpec.EXACTLY);
        int barH = MeasureSpec.makeMeasureSpec(mBarHeight, MeasureSpec.EXACTLY);
        mHeader.measure(barW, barH);
        mFooter.measure(barW, barH);
    }

    /**
     * The header sits just above the content and the footer just below it; both are clipped
     * until the offset moves them into view.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft(), top = getPaddingTop();
        int right = r - l - getPaddingRight();
        int bottom = top;
        if (mContent != null) {
            bottom = top + mContent.getMeasuredHeight();
            mContent.layout(left, top, left + mContent.getMeasuredWidth(), bottom);
        }
        // The header's bottom meets the content's top and the footer's top meets the content's
        // bottom, so both start outside the content area.
        mHeader.layout(left, top - mBarHeight, right, top);
        mFooter.layout(left, bottom, right, bottom + mBarHeight);
        // Reapplies the current offset to all three views after each layout.
        setOffset(mOffset);
    }

    private void setOffset(int offset) {
        mOffset = offset;
        // All three views move together, e.g. an offset of mBarHeight shows the whole header above
        // the shifted content.
        mHeader.setTranslationY(offset);
        mFooter.setTranslationY(offset);
        if (mContent != null) {
            mContent.setTranslationY(offset);
        }
    }

    private void animateTo(int offset) {
        if (mAnimator != null) {
            // A running animation is cancelled first so two animators never drive the offset at
            // once.
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(mOffset, offset);
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(a -> setOffset((Integer) a.getAnimatedValue()));
        mAnimator.start();
    }

    /**
     * 内容或其内部第一个可滚动控件，用来判断是否已到顶或到底
     */
    private View scrollTarget(View view) {
        // Depth-first search: the first scrollable match wins, and the content itself is checked
        // before its children.
        if (view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View target = scrollTarget(group.getChildAt(i));
                if (target != null) {
                    return target;
                }
            }
        }
        return null;
    }

    /**
     * Starts a drag once the finger has moved past the touch slop towards an edge the content
     * cannot scroll past any more.
     */
    private boolean startDrag(float y) {
        float dy = y - mDownY;
        // No drag starts while refreshing or loading, without content, or within the slop.
        if (mState != IDLE || mContent == null || Math.abs(dy) <= mTouchSlop) {
            return false;
        }
        View target = scrollTarget(mContent);
        if (target == null) {
            // With no scrollable descendant, the content itself is asked whether it can scroll.
            target = mContent;
        }
        mPullDown = dy > 0;
        // Direction -1 asks whether the view can still scroll towards its top; if it can, the
        // content keeps the gesture.
        if (target.canScrollVertically(mPullDown ? -1 : 1)) {
            return false;
        }
        if (mAnimator != null) {
            // Stops a running return animation so the finger takes over the offset.
            mAnimator.cancel();
        }
        mDragging = true;
        mDownY = y;
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    startDrag(ev.getY());
                }
                break;
        }
        // Once this returns true, later events go to onTouchEvent and the child receives a cancel.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                // Claims the down event when no child did, so moves arrive here; during a refresh
                // or load the touch is refused.
                return mState == IDLE;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && !startDrag(ev.getY())) {
                    // Keeps receiving moves until a drag can start.
                    return true;
                }
                //阻尼：手指移动距离的一半
                int offset = (int) ((ev.getY() - mDownY) / 2);
                // A drag cannot cross zero, e.g. pulling down and then back above the start point
                // holds the offset at 0.
                offset = mPullDown ? Math.max(0, offset) : Math.min(0, offset);
                setOffset(offset);
                if (mPullDown) {
                    // At density 3 the bar is 180px, so 360px of finger travel reaches the release
                    // threshold.
                    mHeader.setText(offset >= mBarHeight ? "释放立即刷新" : "下拉可以刷新");
                } else {
                    mFooter.setText(-offset >= mBarHeight ? "释放立即加载" : "上拉加载更多");
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    // The thresholds use the offset at release; startRefresh and startLoadMore
                    // animate from it to exactly one bar height.
                    if (mPullDown && mOffset >= mBarHeight) {
                        startRefresh();
                    } else if (!mPullDown && -mOffset >= mBarHeight) {
                        startLoadMore();
                    } else {
                        animateTo(0);
                    }
                }
                // Up and cancel are consumed even when no drag ran.
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
