/*
 * Wires BabyMonitorActivity to its layout. The constructor looks up each required view by id and
 * stores it in the activity's fields. It also attaches debounced click listeners to the submit and
 * back views, and both forward to the activity's viewOnclick. Those two views are kept in fields
 * so that unbind can detach their listeners later. unbind may run only once, and afterwards the
 * activity's view fields are null.
 */
package com.meltenex.pkdg.ui.baby_charge;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.widget.rhelper.RTextView;
import com.meltenex.pkdg.widget.state_layout.StatefulLayout;

public class BabyMonitorActivity_ViewBinding implements Unbinder {
  private BabyMonitorActivity target;

  private View viewSubmit;

  private View viewBack;

  @UiThread
  public BabyMonitorActivity_ViewBinding(BabyMonitorActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BabyMonitorActivity_ViewBinding(final BabyMonitorActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTvTitle'", TextView.class);
    target.mTvTodayViewingTime = Utils.findRequiredViewAsType(source, R.id.tv_baby_monitor_today_viewing_time, "field 'mTvTodayViewingTime'", TextView.class);
    target.mTvLiveEndTime = Utils.findRequiredViewAsType(source, R.id.tv_baby_monitor_live_end_time, "field 'mTvLiveEndTime'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_baby_monitor, "field 'mRecyclerView'", RecyclerView.class);
    // The submit view is both a field and a click target, so it is found once as a plain View and
    // then cast to RTextView. The description string names what is missing or mistyped if the
    // lookup fails.
    view = Utils.findRequiredView(source, R.id.bt_baby_monitor_submit, "field 'mBtSubmit' and method 'viewOnclick'");
    target.mBtSubmit = Utils.castView(view, R.id.bt_baby_monitor_submit, "field 'mBtSubmit'", RTextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    target.mStatefulLayout = Utils.findRequiredViewAsType(source, R.id.sfl_baby_monitor, "field 'mStatefulLayout'", StatefulLayout.class);
    view = Utils.findRequiredView(source, R.id.common_back, "method 'viewOnclick'");
    viewBack = view;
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
    BabyMonitorActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvTodayViewingTime = null;
    target.mTvLiveEndTime = null;
    target.mRecyclerView = null;
    target.mBtSubmit = null;
    target.mStatefulLayout = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
