/*
 * Binds the fragment's three view fields. The constructor looks up each id in source and assigns
 * the view; Utils.findRequiredViewAsType fails if a view is missing or has another type. unbind
 * sets those fields and the stored target to null.
 */
package com.meltenex.pkdg.ui.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.widget.state_layout.StatefulLayout;

public class DiscoverFragment_ViewBinding implements Unbinder {
  private DiscoverFragment target;

  public DiscoverFragment_ViewBinding(DiscoverFragment target, View source) {
    this.target = target;

    target.mRvRec = Utils.findRequiredViewAsType(source, R.id.rv_discover_re, "field 'mRvRec'", RecyclerView.class);
    target.mRvMenu = Utils.findRequiredViewAsType(source, R.id.rv_discover_menu, "field 'mRvMenu'", RecyclerView.class);
    target.mStatefulLayout = Utils.findRequiredViewAsType(source, R.id.sfl_discover, "field 'mStatefulLayout'", StatefulLayout.class);
  }

  @Override
  public void unbind() {
    DiscoverFragment target = this.target;
    // A second unbind throws instead of doing nothing, because the target has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvRec = null;
    target.mRvMenu = null;
    target.mStatefulLayout = null;
  }
}
