/*
 * Connects a BabyLeaveListActivity to its layout: the title, recycler view and refresh layout are
 * looked up by id into the activity's fields, and the back button's clicks go to viewOnclick
 * through a debouncing listener. unbind nulls those fields, detaches the back listener and throws
 * if called twice.
 */
package com.meltenex.pkdg.ui.baby_attend;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.widget.smart_layout.SmartRefreshLayout;

public class BabyLeaveListActivity_ViewBinding implements Unbinder {
  private BabyLeaveListActivity target;

  private View viewCommonBack;

  @UiThread
  public BabyLeaveListActivity_ViewBinding(BabyLeaveListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BabyLeaveListActivity_ViewBinding(final BabyLeaveListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, quoting its description, if the id is missing or the view has another
    // type, so the shared refresh layout must contain all three.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_common_refresh, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_common_refresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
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
  @CallSuper
  public void unbind() {
    BabyLeaveListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the null check above.
    this.target = null;

    target.mTvTitle = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;

    viewCommonBack.setOnClickListener(null);
    viewCommonBack = null;
  }
}
