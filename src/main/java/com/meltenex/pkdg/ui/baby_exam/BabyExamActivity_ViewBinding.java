/*
 * Connects BabyExamActivity's annotated fields and click handler to the views found under a given
 * root view, and undoes this on unbind. The one-argument constructor uses the window's decor view
 * as that root. Each required view is looked up by id and cast to its field's type, and the lookup
 * fails with a message naming the field if the view is missing or of the wrong type. The two
 * clickable views are kept in view7f090143 and view7f090142 so that unbind can clear their
 * listeners.
 */
package com.meltenex.pkdg.ui.baby_exam;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.widget.calendar.week_layout.WeekCalenderLayout;
import com.meltenex.pkdg.widget.rhelper.ShapedImageView;
import com.meltenex.pkdg.widget.state_layout.StatefulLayout;

public class BabyExamActivity_ViewBinding implements Unbinder {
  private BabyExamActivity target;

  private View view7f090143;

  private View view7f090142;

  @UiThread
  public BabyExamActivity_ViewBinding(BabyExamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BabyExamActivity_ViewBinding(final BabyExamActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTvTitle'", TextView.class);
    // The right-hand title view is both a field and a click source, so it is looked up once, then
    // cast and given a listener.
    view = Utils.findRequiredView(source, R.id.common_right, "field 'mTvRight' and method 'viewOnclick'");
    target.mTvRight = Utils.castView(view, R.id.common_right, "field 'mTvRight'", TextView.class);
    view7f090143 = view;
    // DebouncingOnClickListener forwards taps to viewOnclick and drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewOnclick(clickedView);
      }
    });
    target.mIvBabyIcon = Utils.findRequiredViewAsType(source, R.id.iv_baby_exam_baby_icon, "field 'mIvBabyIcon'", ShapedImageView.class);
    target.mTvBabyName = Utils.findRequiredViewAsType(source, R.id.tv_baby_exam_baby_name, "field 'mTvBabyName'", TextView.class);
    target.mTvBabyClassName = Utils.findRequiredViewAsType(source, R.id.tv_baby_exam_baby_class_name, "field 'mTvBabyClassName'", TextView.class);
    target.mTvMorningCount = Utils.findRequiredViewAsType(source, R.id.tv_baby_exam_morning_count, "field 'mTvMorningCount'", TextView.class);
    target.mTvNoonCount = Utils.findRequiredViewAsType(source, R.id.tv_baby_exam_noon_count, "field 'mTvNoonCount'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_baby_exam, "field 'mRecyclerView'", RecyclerView.class);
    target.mCalenderLayout = Utils.findRequiredViewAsType(source, R.id.wcl_baby_exam, "field 'mCalenderLayout'", WeekCalenderLayout.class);
    target.mStatefulLayout = Utils.findRequiredViewAsType(source, R.id.sfl_baby_exam, "field 'mStatefulLayout'", StatefulLayout.class);
    // The back view has no field of its own; it is kept only for its listener.
    view = Utils.findRequiredView(source, R.id.common_back, "method 'viewOnclick'");
    view7f090142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewOnclick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BabyExamActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null means late callbacks find null views, and showStateLayout and
    // showCalenderMonth check for that.
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mIvBabyIcon = null;
    target.mTvBabyName = null;
    target.mTvBabyClassName = null;
    target.mTvMorningCount = null;
    target.mTvNoonCount = null;
    target.mRecyclerView = null;
    target.mCalenderLayout = null;
    target.mStatefulLayout = null;

    // The listeners are removed so these views no longer refer back to the activity.
    view7f090143.setOnClickListener(null);
    view7f090143 = null;
    view7f090142.setOnClickListener(null);
    view7f090142 = null;
  }
}
