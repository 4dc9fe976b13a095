/*
 * Connects a BabyChargeRecordActivity to its views: the constructor looks up the title, the list
 * and the refresh layout under a root view and stores them in the activity's fields. It also
 * routes clicks on the back view to viewOnclick through a debouncing listener. unbind reverses all
 * of this and may run only once per binding.
 */
package com.meltenex.pkdg.ui.baby_charge;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.widget.smart_layout.SmartRefreshLayout;

public class BabyChargeRecordActivity_ViewBinding implements Unbinder {
  private BabyChargeRecordActivity target;

  private View view2131296578;

  public BabyChargeRecordActivity_ViewBinding(BabyChargeRecordActivity target) {
    // Uses the window's decor view as the root that is searched for each id.
    this(target, target.getWindow().getDecorView());
  }

  public BabyChargeRecordActivity_ViewBinding(final BabyChargeRecordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has a different type, so a
    // layout change shows up at bind time.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_common_refresh, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_common_refresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.common_back, "method 'viewOnclick'");
    // The back view is kept so that unbind can detach its listener later.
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
    BabyChargeRecordActivity target = this.target;
    // Clearing target first makes a second unbind fail instead of silently nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;

    // Removing the listener drops its reference to the activity.
    view2131296578.setOnClickListener(null);
    view2131296578 = null;
  }
}
