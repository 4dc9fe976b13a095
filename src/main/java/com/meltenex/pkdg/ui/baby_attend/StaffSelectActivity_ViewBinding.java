/*
 * Connects StaffSelectActivity's annotated fields and click handler to the inflated layout. The
 * constructor looks up each view by id, assigns the activity's fields, and attaches debouncing
 * click listeners that forward the count, submit and back clicks to viewOnclick. unbind reverses
 * this: it clears the fields, detaches the listeners and drops the target, so it can run only
 * once.
 */
package com.meltenex.pkdg.ui.baby_attend;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.widget.rhelper.RTextView;
import com.meltenex.pkdg.widget.state_layout.StatefulLayout;

public class StaffSelectActivity_ViewBinding implements Unbinder {
  private StaffSelectActivity target;

  /**
   * These views are kept so unbind can remove their listeners; the back button has no field in the
   * activity, so this is its only reference.
   */
  private View viewTvCount;

  private View viewTvSubmit;

  private View viewCommonBack;

  public StaffSelectActivity_ViewBinding(StaffSelectActivity target) {
    // Looks views up under the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public StaffSelectActivity_ViewBinding(final StaffSelectActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTvTitle'", TextView.class);
    // The count view is both a field and a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_staff_select_count, "field 'mTvCount' and method 'viewOnclick'");
    target.mTvCount = Utils.castView(view, R.id.tv_staff_select_count, "field 'mTvCount'", TextView.class);
    viewTvCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_staff_select, "field 'mRecyclerView'", RecyclerView.class);
    target.mStatefulLayout = Utils.findRequiredViewAsType(source, R.id.sfl_staff_select, "field 'mStatefulLayout'", StatefulLayout.class);
    view = Utils.findRequiredView(source, R.id.rtv_tv_staff_select_submit, "field 'mTvSubmit' and method 'viewOnclick'");
    target.mTvSubmit = Utils.castView(view, R.id.rtv_tv_staff_select_submit, "field 'mTvSubmit'", RTextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    // The back button only gets a listener; no field is assigned.
    view = Utils.findRequiredView(source, R.id.common_back, "method 'viewOnclick'");
    viewCommonBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StaffSelectActivity target = this.target;
    // A second unbind throws, because the target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvCount = null;
    target.mRecyclerView = null;
    target.mStatefulLayout = null;
    target.mTvSubmit = null;

    // Detaching the listeners stops later clicks from reaching a released activity.
    viewTvCount.setOnClickListener(null);
    viewTvCount = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewCommonBack.setOnClickListener(null);
    viewCommonBack = null;
  }
}
