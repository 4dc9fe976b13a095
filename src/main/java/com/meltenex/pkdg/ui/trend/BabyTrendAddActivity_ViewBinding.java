/*
 * Binds the activity's title, grid and content views by id, and routes clicks on the back and
 * submit views to viewOnclick through debouncing listeners. unbind undoes each of these bindings.
 * The views are looked up as required, so a layout missing one of these ids fails at bind time.
 */
package com.meltenex.pkdg.ui.trend;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltenex.pkdg.R;

public class BabyTrendAddActivity_ViewBinding implements Unbinder {
  private BabyTrendAddActivity target;

  private View commonBackView;

  private View submitView;

  public BabyTrendAddActivity_ViewBinding(BabyTrendAddActivity target) {
    // The window's decor view is the search root, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public BabyTrendAddActivity_ViewBinding(final BabyTrendAddActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_baby_trend_add, "field 'mRecyclerView'", RecyclerView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_baby_trend_add_content, "field 'mEtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.common_back, "method 'viewOnclick'");
    commonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewOnclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_baby_trend_add_submit, "method 'viewOnclick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewOnclick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    BabyTrendAddActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRecyclerView = null;
    target.mEtContent = null;

    // Removing the listeners drops their references to the activity.
    commonBackView.setOnClickListener(null);
    commonBackView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
