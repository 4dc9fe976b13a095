/*
 * Connects BabyAlbumFragment's two bound view fields to views in its inflated layout, and clears
 * them again on unbind. The constructor finds each view by id and type, and unbind may run only
 * once.
 */
package com.meltenex.pkdg.ui.baby_album.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.widget.smart_layout.SmartRefreshLayout;

public class BabyAlbumFragment_ViewBinding implements Unbinder {
  private BabyAlbumFragment target;

  @UiThread
  public BabyAlbumFragment_ViewBinding(BabyAlbumFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_common_refresh, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_common_refresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BabyAlbumFragment target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to these views.
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
