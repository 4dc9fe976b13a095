/*
 * Binds a SafflowerActivity to its layout. It fills eight view fields by id: the title, the rule
 * button, the baby icon, three total labels, the recycler and the stateful layout. Debouncing
 * listeners on the right-hand and back views both forward to viewOnclick. unbind nulls every bound
 * field, detaches both listeners and can run only once, because it clears target first.
 */
package com.meltenex.pkdg.ui.me;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.widget.rhelper.ShapedImageView;
import com.meltenex.pkdg.widget.state_layout.StatefulLayout;

public class SafflowerActivity_ViewBinding implements Unbinder {
  private SafflowerActivity target;

  private View commonRightView;

  private View commonBackView;

  public SafflowerActivity_ViewBinding(SafflowerActivity target) {
    // Looks views up from the decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SafflowerActivity_ViewBinding(final SafflowerActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTvTitle'", TextView.class);
    // The right-hand view is both a bound field and a click target. It is found once and then
    // cast, and the description names both uses so a lookup error points to each.
    view = Utils.findRequiredView(source, R.id.common_right, "field 'mTvRight' and method 'viewOnclick'");
    target.mTvRight = Utils.castView(view, R.id.common_right, "field 'mTvRight'", TextView.class);
    // Kept so unbind can clear its listener; the field mTvRight alone would be nulled without
    // detaching it.
    commonRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    // Each of these lookups is required; a missing id or a wrong view type fails at bind time
    // rather than later as a null field.
    target.mIvBabyIcon = Utils.findRequiredViewAsType(source, R.id.iv_safflower_baby_icon, "field 'mIvBabyIcon'", ShapedImageView.class);
    target.mTvTotalSafflower = Utils.findRequiredViewAsType(source, R.id.tv_safflower_total_safflower, "field 'mTvTotalSafflower'", TextView.class);
    target.mTvParentSafflower = Utils.findRequiredViewAsType(source, R.id.tv_safflower_parent_safflower, "field 'mTvParentSafflower'", TextView.class);
    target.mTvContribution = Utils.findRequiredViewAsType(source, R.id.tv_safflower_contribution, "field 'mTvContribution'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_safflower, "field 'mRecyclerView'", RecyclerView.class);
    target.mStatefulLayout = Utils.findRequiredViewAsType(source, R.id.sfl_safflower, "field 'mStatefulLayout'", StatefulLayout.class);
    // The back view is bound only as a click target, with no field in the activity.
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
    SafflowerActivity target = this.target;
    // The guard makes a second unbind throw instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvRight = null;
    target.mIvBabyIcon = null;
    target.mTvTotalSafflower = null;
    target.mTvParentSafflower = null;
    target.mTvContribution = null;
    target.mRecyclerView = null;
    target.mStatefulLayout = null;

    // Detaching the listeners drops the inner classes that hold the final target parameter, so the
    // views no longer keep the activity reachable through them.
    commonRightView.setOnClickListener(null);
    commonRightView = null;
    commonBackView.setOnClickListener(null);
    commonBackView = null;
  }
}
