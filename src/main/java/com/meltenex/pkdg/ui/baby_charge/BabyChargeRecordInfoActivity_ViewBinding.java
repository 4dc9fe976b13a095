/*
 * Connects a BabyChargeRecordInfoActivity to its views. The constructor looks up fourteen fields
 * under a root view: the title, eleven detail text fields, the item list and the state layout. It
 * also sends clicks on the back view to viewOnclick through a debouncing listener. unbind clears
 * every one of those fields and the listener, and it can run only once.
 */
package com.meltenex.pkdg.ui.baby_charge;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.widget.state_layout.StatefulLayout;

public class BabyChargeRecordInfoActivity_ViewBinding implements Unbinder {
  private BabyChargeRecordInfoActivity target;

  private View view2131296578;

  public BabyChargeRecordInfoActivity_ViewBinding(BabyChargeRecordInfoActivity target) {
    // Searches under the activity window's decor view, which holds the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public BabyChargeRecordInfoActivity_ViewBinding(final BabyChargeRecordInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the stated class, so the
    // layout must contain all fourteen ids with matching types.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTvTitle'", TextView.class);
    target.mTvBabyName = Utils.findRequiredViewAsType(source, R.id.tv_baby_charge_record_info_baby_name, "field 'mTvBabyName'", TextView.class);
    target.mTvBabyClassName = Utils.findRequiredViewAsType(source, R.id.tv_baby_charge_record_info_baby_class_name, "field 'mTvBabyClassName'", TextView.class);
    target.mTvPayeeName = Utils.findRequiredViewAsType(source, R.id.tv_baby_charge_record_info_payee_name, "field 'mTvPayeeName'", TextView.class);
    target.mTvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_baby_charge_record_info_order_no, "field 'mTvOrderNo'", TextView.class);
    target.mTvItemName = Utils.findRequiredViewAsType(source, R.id.tv_baby_charge_record_info_item_name, "field 'mTvItemName'", TextView.class);
    target.mTvChargeStartDate = Utils.findRequiredViewAsType(source, R.id.tv_baby_charge_record_info_charge_start_date, "field 'mTvChargeStartDate'", TextView.class);
    target.mTvChargeEndDate = Utils.findRequiredViewAsType(source, R.id.tv_baby_charge_record_info_charge_end_date, "field 'mTvChargeEndDate'", TextView.class);
    target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_baby_charge_record_info_total_money, "field 'mTvTotalMoney'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_baby_charge_record_info, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvPayDate = Utils.findRequiredViewAsType(source, R.id.tv_baby_charge_record_info_pay_date, "field 'mTvPayDate'", TextView.class);
    target.mTvPayType = Utils.findRequiredViewAsType(source, R.id.tv_baby_charge_record_info_pay_type, "field 'mTvPayType'", TextView.class);
    target.mIvVoucherSeal = Utils.findRequiredViewAsType(source, R.id.iv_baby_charge_record_info_voucher_seal, "field 'mIvVoucherSeal'", ImageView.class);
    target.mStatefulLayout = Utils.findRequiredViewAsType(source, R.id.sfl_baby_charge_record_info, "field 'mStatefulLayout'", StatefulLayout.class);
    view = Utils.findRequiredView(source, R.id.common_back, "method 'viewOnclick'");
    // The back view is kept so that unbind can remove its click listener.
    view2131296578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BabyChargeRecordInfoActivity target = this.target;
    // Once target has been set to null, any later unbind throws instead of working on a released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field drops the activity's references to the views; after this, code in
    // the activity that touches them without a null check would fail.
    target.mTvTitle = null;
    target.mTvBabyName = null;
    target.mTvBabyClassName = null;
    target.mTvPayeeName = null;
    target.mTvOrderNo = null;
    target.mTvItemName = null;
    target.mTvChargeStartDate = null;
    target.mTvChargeEndDate = null;
    target.mTvTotalMoney = null;
    target.mRecyclerView = null;
    target.mTvPayDate = null;
    target.mTvPayType = null;
    target.mIvVoucherSeal = null;
    target.mStatefulLayout = null;

    // Detaching the listener removes the last link from the back view to the activity.
    view2131296578.setOnClickListener(null);
    view2131296578 = null;
  }
}
