/*
 * Connects BabyChargeInfoActivity's eleven view fields to views found under a root view, and
 * routes clicks on the pay button and the back view to viewOnclick through butterknife's
 * DebouncingOnClickListener, which ignores rapid repeat taps. unbind clears the activity's fields,
 * detaches both listeners and drops its own references, and it works exactly once because it nulls
 * target and throws IllegalStateException if target is already null.
 */
package com.meltenex.pkdg.ui.baby_charge;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.widget.state_layout.StatefulLayout;

public class BabyChargeInfoActivity_ViewBinding implements Unbinder {
  private BabyChargeInfoActivity target;

  private View view7f0900fa;

  private View view7f090142;

  public BabyChargeInfoActivity_ViewBinding(BabyChargeInfoActivity target) {
    // Searches from the window's decor view, so the activity's content layout must be set first;
    // each required lookup throws if its id is missing, naming the field in the message.
    this(target, target.getWindow().getDecorView());
  }

  public BabyChargeInfoActivity_ViewBinding(final BabyChargeInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTvTitle'", TextView.class);
    // Fields are bound in a different order from their declaration in the activity; the order does
    // not matter because each lookup stands alone.
    target.mStatefulLayout = Utils.findRequiredViewAsType(source, R.id.sfl_baby_charge_info, "field 'mStatefulLayout'", StatefulLayout.class);
    target.mTvBabyName = Utils.findRequiredViewAsType(source, R.id.tv_baby_charge_info_baby_name, "field 'mTvBabyName'", TextView.class);
    target.mTvBabyClassName = Utils.findRequiredViewAsType(source, R.id.tv_baby_charge_info_baby_class_name, "field 'mTvBabyClassName'", TextView.class);
    target.mTvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_baby_charge_info_order_no, "field 'mTvOrderNo'", TextView.class);
    target.mTvItemName = Utils.findRequiredViewAsType(source, R.id.tv_baby_charge_info_item_name, "field 'mTvItemName'", TextView.class);
    target.mTvChargeStartDate = Utils.findRequiredViewAsType(source, R.id.tv_baby_charge_info_charge_start_date, "field 'mTvChargeStartDate'", TextView.class);
    target.mTvChargeEndDate = Utils.findRequiredViewAsType(source, R.id.tv_baby_charge_info_charge_end_date, "field 'mTvChargeEndDate'", TextView.class);
    target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_baby_charge_info_total_money, "field 'mTvTotalMoney'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_baby_charge_info, "field 'mRecyclerView'", RecyclerView.class);
    // One lookup serves both the mButton field and the click handler, so the pay button view is
    // fetched only once.
    view = Utils.findRequiredView(source, R.id.bt_baby_charge_info_pay, "field 'mButton' and method 'viewOnclick'");
    target.mButton = Utils.castView(view, R.id.bt_baby_charge_info_pay, "field 'mButton'", Button.class);
    // Kept so that unbind can detach the pay button's listener.
    view7f0900fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    // The back view is bound only for its click handler; this field holds the sole reference to
    // it.
    view = Utils.findRequiredView(source, R.id.common_back, "method 'viewOnclick'");
    view7f090142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BabyChargeInfoActivity target = this.target;
    // Guards against a second unbind, after target has already been set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mStatefulLayout = null;
    target.mTvBabyName = null;
    target.mTvBabyClassName = null;
    target.mTvOrderNo = null;
    target.mTvItemName = null;
    target.mTvChargeStartDate = null;
    target.mTvChargeEndDate = null;
    target.mTvTotalMoney = null;
    target.mRecyclerView = null;
    target.mButton = null;

    // Detaching the listeners keeps clicks from calling viewOnclick on an activity whose view
    // fields are now null.
    view7f0900fa.setOnClickListener(null);
    view7f0900fa = null;
    view7f090142.setOnClickListener(null);
    view7f090142 = null;
  }
}
