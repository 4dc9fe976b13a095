/*
 * Butter Knife binding for WeekPlanActivity. The constructor looks up the title, tab bar and pager
 * by id, writes them into the activity's fields and wires the back button to viewOnclick. unbind
 * reverses all of it: it clears those fields and detaches the click listener.
 */
package com.meltenex.pkdg.ui.week_plan;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltenex.pkdg.R;
import com.flyco.tablayout.SlidingTabLayout;

public class WeekPlanActivity_ViewBinding implements Unbinder {
  private WeekPlanActivity target;

  private View commonBackView;

  @UiThread
  public WeekPlanActivity_ViewBinding(WeekPlanActivity target) {
    // Without an explicit root, views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeekPlanActivity_ViewBinding(final WeekPlanActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTvTitle'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_common, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_common, "field 'mViewPager'", ViewPager.class);
    // The back view is kept in a field so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.common_back, "method 'viewOnclick'");
    commonBackView = view;
    // The debouncing listener drops a click that follows another too quickly, so the activity is
    // not finished twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewOnclick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WeekPlanActivity target = this.target;
    // target doubles as the bound flag, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    commonBackView.setOnClickListener(null);
    commonBackView = null;
  }
}
