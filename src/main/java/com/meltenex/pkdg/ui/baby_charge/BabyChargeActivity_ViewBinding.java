/*
 * Connects BabyChargeActivity's view fields to views found under a root view, and routes clicks on
 * the back view and the right title view to viewOnclick through butterknife's
 * DebouncingOnClickListener. unbind undoes this exactly once: it nulls the activity's fields,
 * detaches both listeners and drops its own references, and a second call throws
 * IllegalStateException.
 */
package com.meltenex.pkdg.ui.baby_charge;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.widget.state_layout.StatefulLayout;

public class BabyChargeActivity_ViewBinding implements Unbinder {
  private BabyChargeActivity target;

  private View view7f090143;

  private View view7f090142;

  public BabyChargeActivity_ViewBinding(BabyChargeActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set;
    // butterknife's required lookups throw when an id is missing.
    this(target, target.getWindow().getDecorView());
  }

  public BabyChargeActivity_ViewBinding(final BabyChargeActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTvTitle'", TextView.class);
    // A single lookup serves both the mTvRight field and the click handler, and the description
    // names both so that an error for a missing view reports each use.
    view = Utils.findRequiredView(source, R.id.common_right, "field 'mTvRight' and method 'viewOnclick'");
    target.mTvRight = Utils.castView(view, R.id.common_right, "field 'mTvRight'", TextView.class);
    // Kept so that unbind can remove this listener later.
    view7f090143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_common_state, "field 'mRecyclerView'", RecyclerView.class);
    target.mStatefulLayout = Utils.findRequiredViewAsType(source, R.id.sfl_common_state, "field 'mStatefulLayout'", StatefulLayout.class);
    // The back view has no field in the activity; this binding holds the only reference to it, for
    // clearing in unbind.
    view = Utils.findRequiredView(source, R.id.common_back, "method 'viewOnclick'");
    view7f090142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BabyChargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later call to unbind fails the check above.
    this.target = null;

    target.mTvTitle = null;
    target.mTvRight = null;
    target.mRecyclerView = null;
    target.mStatefulLayout = null;

    // Removing the listeners stops clicks from reaching viewOnclick on an activity whose fields
    // are now null.
    view7f090143.setOnClickListener(null);
    view7f090143 = null;
    view7f090142.setOnClickListener(null);
    view7f090142 = null;
  }
}
