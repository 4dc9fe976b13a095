/*
 * Binds ArticleCollectActivity's title, list and refresh layout fields to views found under a root
 * view, and routes back-button clicks to viewOnclick through a debouncing listener. unbind
 * reverses this by nulling the fields and detaching the click listener. A second call to unbind
 * throws IllegalStateException.
 */
package com.meltenex.pkdg.ui.me;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.widget.smart_layout.SmartRefreshLayout;

public class ArticleCollectActivity_ViewBinding implements Unbinder {
  private ArticleCollectActivity target;

  private View commonBackView;

  /**
   * Uses the activity window's decor view as the search root, so the content view must already be
   * in place for the required views to be found.
   */
  public ArticleCollectActivity_ViewBinding(ArticleCollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ArticleCollectActivity_ViewBinding(final ArticleCollectActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_common_refresh, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_common_refresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    // The back view is kept in a field only so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.common_back, "method 'viewOnclick'");
    commonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ArticleCollectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;

    commonBackView.setOnClickListener(null);
    commonBackView = null;
  }
}
