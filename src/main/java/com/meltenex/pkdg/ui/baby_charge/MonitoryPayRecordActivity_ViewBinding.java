/*
 * Binds MonitoryPayRecordActivity's title, list and refresh layout by id into its fields, and
 * routes back-button clicks to viewOnclick. The back view is kept so unbind can detach its
 * listener. unbind clears the three fields and throws if called a second time.
 */
package com.meltenex.pkdg.ui.baby_charge;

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

public class MonitoryPayRecordActivity_ViewBinding implements Unbinder {
  private MonitoryPayRecordActivity target;

  private View viewBack;

  @UiThread
  public MonitoryPayRecordActivity_ViewBinding(MonitoryPayRecordActivity target) {
    // Looks up views under the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonitoryPayRecordActivity_ViewBinding(final MonitoryPayRecordActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_common_refresh, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_common_refresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    // The back view is bound only for clicks; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.common_back, "method 'viewOnclick'");
    viewBack = view;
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
    MonitoryPayRecordActivity target = this.target;
    // target is nulled before the fields are cleared, so any later unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
