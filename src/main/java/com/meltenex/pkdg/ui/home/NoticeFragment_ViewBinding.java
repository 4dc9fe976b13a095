/*
 * Looks up NoticeFragment's title, list and refresh layout in the given root and sends clicks on
 * the title row to viewOnclick; unbind clears them. Each lookup is required, so a missing id fails
 * at bind time. The title row is kept only in view7f090474 so its listener can be removed later,
 * and unbind works just once.
 */
package com.meltenex.pkdg.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.widget.smart_layout.SmartRefreshLayout;

public class NoticeFragment_ViewBinding implements Unbinder {
  private NoticeFragment target;

  private View view7f090474;

  public NoticeFragment_ViewBinding(final NoticeFragment target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'mTvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_common_refresh, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_common_refresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    // The title row has no field on the fragment; the lookup exists only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.rl_notice_title, "method 'viewOnclick'");
    view7f090474 = view;
    // The debouncing listener drops a tap that comes before the previous one has been handled, so
    // one quick double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NoticeFragment target = this.target;
    // Calling unbind twice throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;

    // Clearing the listener drops its reference to the fragment along with the stored row.
    view7f090474.setOnClickListener(null);
    view7f090474 = null;
  }
}
