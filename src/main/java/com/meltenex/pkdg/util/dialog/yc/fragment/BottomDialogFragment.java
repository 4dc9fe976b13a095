/*
 * A dialog fragment configured by chained setters for layout, size, dim, outside cancel, tag,
 * fragment manager and view listener. show() then displays it through the stored manager. The
 * overridden getters return these fields, so the base applies them in onCreateView and onStart.
 * Layout, size, dim and outside cancel survive recreation through the saved state. The tag,
 * manager, listener and location are not saved, so after recreation the tag and location fall back
 * to defaults and bindView does nothing.
 */
package com.meltenex.pkdg.util.dialog.yc.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

/**
 * <pre>
 *     desc   : 通用弹框，布局和控件绑定由调用方给出
 * </pre>
 */
public class BottomDialogFragment extends BaseDialogFragment {

    /**
     * Bundle keys for the fields that must outlive a recreation of the fragment.
     */
    private static final String KEY_LAYOUT_RES = "bottom_layout_res";
    private static final String KEY_HEIGHT = "bottom_height";
    private static final String KEY_WIDTH = "bottom_width";
    private static final String KEY_DIM = "bottom_dim";
    private static final String KEY_CANCEL_OUTSIDE = "bottom_cancel_outside";

    private FragmentManager mFragmentManager;
    private ViewListener mViewListener;
    private int mLayoutRes;
    /**
     * Initializers take the base defaults: height -1 (wrap content), width MATCH_PARENT, dim 0.2
     * and the base tag.
     */
    private int mHeight = super.getHeight();
    private int mWidth = super.getWidth();
    private float mDimAmount = super.getDimAmount();
    private boolean mIsCancelOutside = false;
    private String mTag = super.getFragmentTag();

    /**
     * 布局创建后回调，用于绑定控件
     */
    public interface ViewListener {
        void bindView(View v);
    }

    public BottomDialogFragment() {
    }

    /**
     * Recreation goes through the no-argument constructor, so a location set here falls back to
     * BOTTOM afterwards.
     */
    public BottomDialogFragment(Local local) {
        setLocal(local);
    }

    /**
     * 界面重建时恢复布局和尺寸；控件绑定由调用方给出，重建后不再有
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On first creation savedInstanceState is null and the setter values stay as they are.
        if (null != savedInstanceState) {
            mLayoutRes = savedInstanceState.getInt(KEY_LAYOUT_RES);
            mHeight = savedInstanceState.getInt(KEY_HEIGHT);
            mWidth = savedInstanceState.getInt(KEY_WIDTH);
            mDimAmount = savedInstanceState.getFloat(KEY_DIM);
            mIsCancelOutside = savedInstanceState.getBoolean(KEY_CANCEL_OUTSIDE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Written here and read back in onCreate, so these five keys must match on both sides.
        outState.putInt(KEY_LAYOUT_RES, mLayoutRes);
        outState.putInt(KEY_HEIGHT, mHeight);
        outState.putInt(KEY_WIDTH, mWidth);
        outState.putFloat(KEY_DIM, mDimAmount);
        outState.putBoolean(KEY_CANCEL_OUTSIDE, mIsCancelOutside);
        super.onSaveInstanceState(outState);
    }

    /**
     * show() relies on this manager, so it has to be set before show() is called.
     */
    public BottomDialogFragment setFragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
        return this;
    }

    public BottomDialogFragment setViewListener(ViewListener viewListener) {
        mViewListener = viewListener;
        return this;
    }

    /**
     * Used by the base's onCreateView as the layout to inflate, so it must be set before the view
     * is created.
     */
    public BottomDialogFragment setLayoutRes(int layoutRes) {
        mLayoutRes = layoutRes;
        return this;
    }

    public BottomDialogFragment setDimAmount(float dimAmount) {
        mDimAmount = dimAmount;
        return this;
    }

    public BottomDialogFragment setTag(String tag) {
        mTag = tag;
        return this;
    }

    public BottomDialogFragment setCancelOutside(boolean cancelOutside) {
        mIsCancelOutside = cancelOutside;
        return this;
    }

    /**
     * Pixels; 0 or below wraps the content, as in the base class's onStart.
     */
    public BottomDialogFragment setHeight(int height) {
        mHeight = height;
        return this;
    }

    public BottomDialogFragment setWidth(int width) {
        mWidth = width;
        return this;
    }

    @Override
    public int getLayoutRes() {
        return mLayoutRes;
    }

    @Override
    public void bindView(View view) {
        // With no listener, for example after recreation, the inflated view is shown unbound.
        if (mViewListener != null) {
            mViewListener.bindView(view);
        }
    }

    @Override
    protected boolean isCancel() {
        return mIsCancelOutside;
    }

    @Override
    public float getDimAmount() {
        return mDimAmount;
    }

    @Override
    public int getHeight() {
        return mHeight;
    }

    @Override
    public int getWidth() {
        return mWidth;
    }

    @Override
    public String getFragmentTag() {
        return mTag;
    }

    /**
     * 用 setFragmentManager 给出的管理器显示
     */
    public BaseDialogFragment show() {
        // Goes through the base show, so this dialog also becomes the one that dismissDialog
        // closes.
        show(mFragmentManager);
        return this;
    }

    /**
     * 关闭弹框
     */
    public void dismissDialogFragment() {
        // Closes this instance directly; the static reference is cleared later by the base
        // onDestroy.
        dismissAllowingStateLoss();
    }
}
