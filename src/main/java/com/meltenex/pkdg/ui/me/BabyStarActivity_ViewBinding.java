/*
 * Binds BabyStarActivity's seven view fields under a root view and routes clicks on four views
 * (back, rule, invite and the month label) to the single viewOnclick, which tells them apart by
 * id. The rule view and the month view are both a field and a click target, so each is looked up
 * once and then cast to TextView. Each clicked view is kept in its own field so that unbind can
 * detach its listener. unbind also nulls every bound field and throws IllegalStateException if it
 * is called a second time.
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

public class BabyStarActivity_ViewBinding implements Unbinder {
  private BabyStarActivity target;

  private View commonRightView;

  private View timeView;

  private View commonBackView;

  private View btBabyStarInviteView;

  /**
   * Uses the activity window's decor view as the root under which every id is looked up.
   */
  public BabyStarActivity_ViewBinding(BabyStarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BabyStarActivity_ViewBinding(final BabyStarActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTvTitle'", TextView.class);
    // findRequiredView throws an exception naming this description when the id is not found.
    // castView likewise reports a view of the wrong type.
    view = Utils.findRequiredView(source, R.id.common_right, "field 'mTvRight' and method 'viewOnclick'");
    target.mTvRight = Utils.castView(view, R.id.common_right, "field 'mTvRight'", TextView.class);
    commonRightView = view;
    // DebouncingOnClickListener ignores a further click that arrives before the previous one has
    // been handled, so a quick double tap does not act twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
    target.mIvBabyIcon = Utils.findRequiredViewAsType(source, R.id.iv_baby_star_baby_icon, "field 'mIvBabyIcon'", ShapedImageView.class);
    target.mTvBabyRankMsg = Utils.findRequiredViewAsType(source, R.id.tv_baby_star_baby_rank_msg, "field 'mTvBabyRankMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_baby_star_time, "field 'mTvTime' and method 'viewOnclick'");
    target.mTvTime = Utils.castView(view, R.id.tv_baby_star_time, "field 'mTvTime'", TextView.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_baby_star, "field 'mRecyclerView'", RecyclerView.class);
    target.mStatefulLayout = Utils.findRequiredViewAsType(source, R.id.sfl_baby_star, "field 'mStatefulLayout'", StatefulLayout.class);
    view = Utils.findRequiredView(source, R.id.common_back, "method 'viewOnclick'");
    commonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_baby_star_invite, "method 'viewOnclick'");
    btBabyStarInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
  }

  /**
   * Clears target first, so a repeated call fails at the null check instead of touching the views
   * again.
   */
  @Override
  public void unbind() {
    BabyStarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvRight = null;
    target.mIvBabyIcon = null;
    target.mTvBabyRankMsg = null;
    target.mTvTime = null;
    target.mRecyclerView = null;
    target.mStatefulLayout = null;

    // Listeners are removed from the kept views so that they no longer call into the activity
    // after unbinding.
    commonRightView.setOnClickListener(null);
    commonRightView = null;
    timeView.setOnClickListener(null);
    timeView = null;
    commonBackView.setOnClickListener(null);
    commonBackView = null;
    btBabyStarInviteView.setOnClickListener(null);
    btBabyStarInviteView = null;
  }
}
