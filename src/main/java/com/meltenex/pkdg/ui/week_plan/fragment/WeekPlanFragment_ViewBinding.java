/*
 * Butter Knife binding for WeekPlanFragment. The constructor finds the image, list and state
 * layout under the given root view, fills the fragment's fields, and sends image taps to
 * viewOnclick. unbind nulls those fields and removes the listener.
 */
package com.meltenex.pkdg.ui.week_plan.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.widget.state_layout.StatefulLayout;

public class WeekPlanFragment_ViewBinding implements Unbinder {
  private WeekPlanFragment target;

  private View ivWeekPlanView;

  @UiThread
  public WeekPlanFragment_ViewBinding(final WeekPlanFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click target, so the error text names both.
    view = Utils.findRequiredView(source, R.id.iv_week_plan, "field 'mImageView' and method 'viewOnclick'");
    // castView fails with that description if the view is not an ImageView.
    target.mImageView = Utils.castView(view, R.id.iv_week_plan, "field 'mImageView'", ImageView.class);
    // Kept so unbind can detach the click listener.
    ivWeekPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewOnclick(clicked);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_week_plan, "field 'mRecyclerView'", RecyclerView.class);
    target.mStatefulLayout = Utils.findRequiredViewAsType(source, R.id.sfl_week_plan, "field 'mStatefulLayout'", StatefulLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeekPlanFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mRecyclerView = null;
    target.mStatefulLayout = null;

    ivWeekPlanView.setOnClickListener(null);
    ivWeekPlanView = null;
  }
}
