/*
 * Connects CampusNewsActivity to its layout through ButterKnife. The constructor looks up the
 * title, tab bar and pager by id into the activity's fields and routes back-button clicks to
 * viewOnclick. unbind reverses all of it.
 */
package com.meltenex.pkdg.ui.campus_news;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltenex.pkdg.R;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * <pre>
 *     desc   : 新闻
 * </pre>
 */
public class CampusNewsActivity_ViewBinding implements Unbinder {
  private CampusNewsActivity target;

  private View view7f090142;

  public CampusNewsActivity_ViewBinding(CampusNewsActivity target) {
    // With no root given, the window's decor view is searched, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public CampusNewsActivity_ViewBinding(final CampusNewsActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTvTitle'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_common, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_common, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.common_back, "method 'viewOnclick'");
    view7f090142 = view;
    // ButterKnife's debouncing listener ignores a click that follows another too closely before
    // passing it on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CampusNewsActivity target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    view7f090142.setOnClickListener(null);
    view7f090142 = null;
  }
}
