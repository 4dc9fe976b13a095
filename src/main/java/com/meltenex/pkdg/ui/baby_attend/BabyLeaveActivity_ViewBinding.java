/*
 * Connects a BabyLeaveActivity to its layout: the constructor looks up each required view by id,
 * stores it in the activity's fields, and routes clicks on six views to the activity's
 * viewOnclick. It keeps its own references to the clickable views so unbind can detach their
 * listeners, then null both those references and the activity's fields. unbind may run once; a
 * second call throws.
 */
package com.meltenex.pkdg.ui.baby_attend;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.widget.rhelper.ShapedImageView;

/**
 * Only the views that get a click listener are held here; views bound purely as fields live on the
 * activity alone.
 */
public class BabyLeaveActivity_ViewBinding implements Unbinder {
  private BabyLeaveActivity target;

  private View viewCommonRight;

  private View viewCommonBack;

  private View viewSubmit;

  private View viewLlType;

  private View viewLlStartTime;

  private View viewLlEndTime;

  @UiThread
  public BabyLeaveActivity_ViewBinding(BabyLeaveActivity target) {
    // Searching from the window's decor view lets each lookup find any view in the activity's
    // whole window, so the activity's content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BabyLeaveActivity_ViewBinding(final BabyLeaveActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, quoting the description string, if the id is missing from the
    // layout or the view is not of the given type, so a layout change fails at binding time rather
    // than leaving a null field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTvTitle'", TextView.class);
    // The right-hand title view is both a field and a click source, so it is found once as a plain
    // View, then cast for the field and also kept for listener removal.
    view = Utils.findRequiredView(source, R.id.common_right, "field 'mTvRight' and method 'viewOnclick'");
    target.mTvRight = Utils.castView(view, R.id.common_right, "field 'mTvRight'", TextView.class);
    viewCommonRight = view;
    // The debouncing listener drops a second click arriving before the first is handled, so a fast
    // double tap reaches viewOnclick once; every listener forwards the tapped view, letting
    // viewOnclick tell the six sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    target.mIvBabyIcon = Utils.findRequiredViewAsType(source, R.id.iv_baby_leave_baby_icon, "field 'mIvBabyIcon'", ShapedImageView.class);
    target.mTvBabyName = Utils.findRequiredViewAsType(source, R.id.tv_baby_leave_baby_name, "field 'mTvBabyName'", TextView.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_baby_leave_start_time, "field 'mTvStartTime'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_baby_leave_end_time, "field 'mTvEndTime'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_baby_leave_type, "field 'mTvType'", TextView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_leave_content, "field 'mEtContent'", EditText.class);
    target.mRvPicture = Utils.findRequiredViewAsType(source, R.id.rv_baby_leave_picture, "field 'mRvPicture'", RecyclerView.class);
    target.mRvApproval = Utils.findRequiredViewAsType(source, R.id.rv_baby_leave_approval, "field 'mRvApproval'", RecyclerView.class);
    // From here on the views are bound only for clicks and have no activity field, so these local
    // references are what unbind uses to reach them.
    view = Utils.findRequiredView(source, R.id.common_back, "method 'viewOnclick'");
    viewCommonBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_baby_leave_submit, "method 'viewOnclick'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_baby_leave_type, "method 'viewOnclick'");
    viewLlType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_baby_leave_start_time, "method 'viewOnclick'");
    viewLlStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_baby_leave_end_time, "method 'viewOnclick'");
    viewLlEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and clearing target before anything else makes a repeated unbind fail at the null
    // check instead of touching the views again.
    BabyLeaveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvRight = null;
    target.mIvBabyIcon = null;
    target.mTvBabyName = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mTvType = null;
    target.mEtContent = null;
    target.mRvPicture = null;
    target.mRvApproval = null;

    // Each listener is an anonymous class holding the activity, so it is removed before the
    // reference is dropped to stop the view keeping the activity reachable.
    viewCommonRight.setOnClickListener(null);
    viewCommonRight = null;
    viewCommonBack.setOnClickListener(null);
    viewCommonBack = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewLlType.setOnClickListener(null);
    viewLlType = null;
    viewLlStartTime.setOnClickListener(null);
    viewLlStartTime = null;
    viewLlEndTime.setOnClickListener(null);
    viewLlEndTime = null;
  }
}
