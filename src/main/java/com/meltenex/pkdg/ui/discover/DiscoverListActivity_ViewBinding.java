/*
 * Binds DiscoverListActivity's views by id: the constructor stores the title, list and refresh
 * layout in the activity's fields and hooks the back button so it calls viewOnclick. unbind nulls
 * those fields and removes the back-button listener. A second unbind throws IllegalStateException
 * because target is already null. The one-argument constructor searches the window's decor view.
 */
package com.meltenex.pkdg.ui.discover;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.widget.smart_layout.SmartRefreshLayout;

public class DiscoverListActivity_ViewBinding implements Unbinder {
  private DiscoverListActivity target;

  /**
   * The back button is kept here so unbind can detach its listener.
   */
  private View view7f090142;

  public DiscoverListActivity_ViewBinding(DiscoverListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DiscoverListActivity_ViewBinding(final DiscoverListActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_common_refresh, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_common_refresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.common_back, "method 'viewOnclick'");
    view7f090142 = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat taps before forwarding one to
    // viewOnclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DiscoverListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;

    view7f090142.setOnClickListener(null);
    view7f090142 = null;
  }
}
