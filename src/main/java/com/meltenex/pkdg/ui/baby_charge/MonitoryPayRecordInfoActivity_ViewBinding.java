/*
 * Connects the activity's annotated fields to views in its layout and sends back-button clicks to
 * viewOnclick. The constructor must run after the layout has been set. unbind must run at most
 * once, because it clears every field and the listener that the constructor set.
 */
package com.meltenex.pkdg.ui.baby_charge;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.widget.state_layout.StatefulLayout;

public class MonitoryPayRecordInfoActivity_ViewBinding implements Unbinder {
  private MonitoryPayRecordInfoActivity target;

  /**
   * Keeps the back view so that unbind can detach its click listener.
   */
  private View view7f090142;

  /**
   * Uses the window's decor view as the search root, so the content view has to be inflated before
   * this runs.
   */
  public MonitoryPayRecordInfoActivity_ViewBinding(MonitoryPayRecordInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MonitoryPayRecordInfoActivity_ViewBinding(MonitoryPayRecordInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error that names the field if the id is missing from the layout or
    // the view has the wrong type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTvTitle'", TextView.class);
    target.mTvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_monitor_pay_record_info_order_no, "field 'mTvOrderNo'", TextView.class);
    target.mTvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_monitor_pay_record_info_pay_amount, "field 'mTvPayAmount'", TextView.class);
    target.mTvMonth = Utils.findRequiredViewAsType(source, R.id.tv_monitor_pay_record_info_month, "field 'mTvMonth'", TextView.class);
    target.mTvExpireDate = Utils.findRequiredViewAsType(source, R.id.tv_monitor_pay_record_info_expire_date, "field 'mTvExpireDate'", TextView.class);
    target.mTvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_monitor_pay_record_info_pay_time, "field 'mTvPayTime'", TextView.class);
    target.mIvVoucherSeal = Utils.findRequiredViewAsType(source, R.id.iv_monitor_pay_record_info_voucher_seal, "field 'mIvVoucherSeal'", ImageView.class);
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_monitor_pay_record_info_nick_name, "field 'mTvNickName'", TextView.class);
    target.mTvPayType = Utils.findRequiredViewAsType(source, R.id.tv_monitor_pay_record_info_pay_type, "field 'mTvPayType'", TextView.class);
    target.mStatefulLayout = Utils.findRequiredViewAsType(source, R.id.sfl_monitor_pay_record_info, "field 'mStatefulLayout'", StatefulLayout.class);
    view = Utils.findRequiredView(source, R.id.common_back, "method 'viewOnclick'");
    view7f090142 = view;
    // ButterKnife's debouncing listener drops clicks that follow too quickly after the previous
    // one, so a double tap on back calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
  }

  /**
   * A second call throws, because target is already null. Clearing the fields releases the views,
   * and late presenter callbacks then meet null fields.
   */
  @Override
  public void unbind() {
    MonitoryPayRecordInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvOrderNo = null;
    target.mTvPayAmount = null;
    target.mTvMonth = null;
    target.mTvExpireDate = null;
    target.mTvPayTime = null;
    target.mIvVoucherSeal = null;
    target.mTvNickName = null;
    target.mTvPayType = null;
    target.mStatefulLayout = null;

    view7f090142.setOnClickListener(null);
    view7f090142 = null;
  }
}
