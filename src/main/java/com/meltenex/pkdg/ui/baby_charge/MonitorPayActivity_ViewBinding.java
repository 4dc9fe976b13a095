/*
 * Binds MonitorPayActivity's views by id into its fields. Clicks on the right-hand title text, the
 * back button and the pay-submit button all go to the activity's single viewOnclick, which
 * switches on the view id. Each clicked view is held so unbind can remove its listener. unbind
 * also nulls the activity's fields and may be called only once.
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
import com.meltenex.pkdg.widget.state_layout.StatefulLayout;

public class MonitorPayActivity_ViewBinding implements Unbinder {
  private MonitorPayActivity target;

  private View viewRight;

  private View viewBack;

  private View viewPaySubmit;

  @UiThread
  public MonitorPayActivity_ViewBinding(MonitorPayActivity target) {
    // Uses the decor view as the lookup root, so the content view must be set before this binding
    // is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonitorPayActivity_ViewBinding(final MonitorPayActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTvTitle'", TextView.class);
    // The right-hand text is both a field and a click target, so it is looked up once and then
    // cast to TextView.
    view = Utils.findRequiredView(source, R.id.common_right, "field 'mTvRight' and method 'viewOnclick'");
    target.mTvRight = Utils.castView(view, R.id.common_right, "field 'mTvRight'", TextView.class);
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    target.mTvEffectiveDate = Utils.findRequiredViewAsType(source, R.id.tv_monitor_pay_effective_date, "field 'mTvEffectiveDate'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_monitor_pay_end_time, "field 'mTvEndTime'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_monitor_pay, "field 'mRecyclerView'", RecyclerView.class);
    target.mStatefulLayout = Utils.findRequiredViewAsType(source, R.id.sfl_monitor_pay, "field 'mStatefulLayout'", StatefulLayout.class);
    view = Utils.findRequiredView(source, R.id.common_back, "method 'viewOnclick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    // The pay-submit button is bound for clicks only and has no matching field on the activity.
    view = Utils.findRequiredView(source, R.id.bt_monitor_paysubmit, "method 'viewOnclick'");
    viewPaySubmit = view;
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
    MonitorPayActivity target = this.target;
    // target is cleared before anything else, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvRight = null;
    target.mTvEffectiveDate = null;
    target.mTvEndTime = null;
    target.mRecyclerView = null;
    target.mStatefulLayout = null;

    viewRight.setOnClickListener(null);
    viewRight = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewPaySubmit.setOnClickListener(null);
    viewPaySubmit = null;
  }
}
