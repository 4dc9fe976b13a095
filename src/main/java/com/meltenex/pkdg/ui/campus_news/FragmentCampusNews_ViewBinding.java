/*
 * Binds FragmentCampusNews's recycler view and refresh layout by id from the given root view.
 * unbind sets both fields back to null.
 */
package com.meltenex.pkdg.ui.campus_news;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.widget.smart_layout.SmartRefreshLayout;

/**
 * <pre>
 *     desc   : 列表
 * </pre>
 */
public class FragmentCampusNews_ViewBinding implements Unbinder {
  private FragmentCampusNews target;

  /**
   * The source is the fragment's inflated view, and both ids must be present in it.
   */
  public FragmentCampusNews_ViewBinding(FragmentCampusNews target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_common_refresh, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_common_refresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FragmentCampusNews target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
