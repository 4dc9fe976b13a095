/*
 * Connects MeFragment to its inflated layout. The constructor looks up the six summary views by id
 * and assigns them to the fragment's fields. It then finds six clickable views and gives each a
 * DebouncingOnClickListener that forwards to viewOnclick. The click views are kept in fields so
 * that unbind can later detach their listeners; unbind nulls every assignment it made along with
 * the target, and may run only once.
 */
package com.meltenex.pkdg.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltenex.pkdg.R;

/**
 * ButterKnife binding for MeFragment. It fills the profile summary views and sends taps on the
 * profile and the entry rows to viewOnclick.
 */
public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; the check on it is what makes a second unbind fail.
   */
  private MeFragment target;

  /**
   * Each of these six fields holds the view for one click binding, in the same order the
   * constructor sets them up and unbind clears them.
   */
  private View view7f090316;

  private View view7f09031d;

  private View view7f09031e;

  private View view7f09031f;

  private View view7f090320;

  private View view7f090321;

  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with a message naming the field if the id is missing from
    // source or the view has another class, so a layout change shows up at bind time rather than
    // as a null later.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_me_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_me_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_me_phone, "field 'mTvPhone'", TextView.class);
    target.mTvSafflower = Utils.findRequiredViewAsType(source, R.id.tv_me_total_safflower, "field 'mTvSafflower'", TextView.class);
    target.mTvRanking = Utils.findRequiredViewAsType(source, R.id.tv_me_ranking_num, "field 'mTvRanking'", TextView.class);
    target.mTvRelatives = Utils.findRequiredViewAsType(source, R.id.tv_me_relatives_count, "field 'mTvRelatives'", TextView.class);
    // DebouncingOnClickListener forwards a click to doClick and drops clicks that come right after
    // one it has just forwarded, so a quick double tap starts one activity, not two.
    view = Utils.findRequiredView(source, R.id.ll_me_user_info, "method 'viewOnclick'");
    view7f090316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_me_safflower, "method 'viewOnclick'");
    view7f09031d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_me_baby_trend, "method 'viewOnclick'");
    view7f09031e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_me_collect, "method 'viewOnclick'");
    view7f09031f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_me_relatives, "method 'viewOnclick'");
    view7f090320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_me_set, "method 'viewOnclick'");
    view7f090321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MeFragment target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated call hits the check above instead of nulling the fields again.
    this.target = null;

    target.mIvIcon = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvSafflower = null;
    target.mTvRanking = null;
    target.mTvRelatives = null;

    // Removing each listener drops the anonymous class that holds the fragment through target, so
    // the views no longer keep the fragment reachable.
    view7f090316.setOnClickListener(null);
    view7f090316 = null;
    view7f09031d.setOnClickListener(null);
    view7f09031d = null;
    view7f09031e.setOnClickListener(null);
    view7f09031e = null;
    view7f09031f.setOnClickListener(null);
    view7f09031f = null;
    view7f090320.setOnClickListener(null);
    view7f090320 = null;
    view7f090321.setOnClickListener(null);
    view7f090321 = null;
  }
}
