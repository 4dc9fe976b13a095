/*
 * Binds BabyWorkActivity's title, tab strip and pager, and routes clicks on the back button to
 * viewOnclick. unbind sets those fields to null and removes the click listener. The clicked view
 * is kept in a field so unbind can reach it.
 */
package com.meltenex.pkdg.ui.work;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltenex.pkdg.R;
import com.flyco.tablayout.SlidingTabLayout;

public class BabyWorkActivity_ViewBinding implements Unbinder {
  private BabyWorkActivity target;

  private View view7f090142;

  public BabyWorkActivity_ViewBinding(BabyWorkActivity target) {
    // When no root is given, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BabyWorkActivity_ViewBinding(final BabyWorkActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTvTitle'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_common, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_common, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.common_back, "method 'viewOnclick'");
    view7f090142 = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
    // pending, so rapid repeated taps run viewOnclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewOnclick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    BabyWorkActivity target = this.target;
    // A second unbind throws, because the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    view7f090142.setOnClickListener(null);
    view7f090142 = null;
  }
}
