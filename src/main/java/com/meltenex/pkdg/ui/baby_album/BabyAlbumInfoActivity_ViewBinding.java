/*
 * Connects BabyAlbumInfoActivity's title, grid and refresh-layout fields and its back-click
 * handler to views found by id, and clears them again in unbind. Lookups start from the decor view
 * unless a source view is given, and each throws when its id is absent or the view has another
 * type.
 */
package com.meltenex.pkdg.ui.baby_album;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.widget.smart_layout.SmartRefreshLayout;

public class BabyAlbumInfoActivity_ViewBinding implements Unbinder {
  private BabyAlbumInfoActivity target;

  private View commonBackView;

  public BabyAlbumInfoActivity_ViewBinding(BabyAlbumInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BabyAlbumInfoActivity_ViewBinding(final BabyAlbumInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_common_refresh, "field 'mRecyclerView'", RecyclerView.class);
    // The refresh layout must be found as SmartRefreshLayout, because the activity's refresh
    // listener and autoRefresh call in init depend on it.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_common_refresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.common_back, "method 'viewOnclick'");
    commonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BabyAlbumInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRecyclerView = null;
    // After this, the activity's null check in finishRefreshLayout skips stopping the spinners
    // when a request completes late.
    target.mSmartRefreshLayout = null;

    commonBackView.setOnClickListener(null);
    commonBackView = null;
  }
}
