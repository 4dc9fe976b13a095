/*
 * Connects HomeFragment to its inflated layout: the constructor looks up each view by id in
 * source, stores it in a field of the fragment and hooks three of the views to viewOnclik. unbind
 * reverses this by nulling every field and removing the three listeners, and it can run only once
 * per binding. The three clickable views are kept in this class only so unbind can reach them.
 */
package com.meltenex.pkdg.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.meltenex.pkdg.R;
import com.meltenex.pkdg.widget.state_layout.StatefulLayout;

/**
 * ButterKnife binding for HomeFragment. It fills the header, banner, list and section views and
 * sends taps on the baby name and the two "more" rows to viewOnclik.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private HomeFragment target;

  /**
   * Holds the baby name view for unbind; the next two fields hold the two "more" rows the same
   * way.
   */
  private View view7f09030c;

  private View view7f090314;

  private View view7f090311;

  /**
   * Each required lookup throws if source lacks the id or the view has another type, so a layout
   * missing any of these views fails here rather than later on a null field.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.mRvMenu = Utils.findRequiredViewAsType(source, R.id.rv_home_menu, "field 'mRvMenu'", RecyclerView.class);
    target.mIvBabyIcon = Utils.findRequiredViewAsType(source, R.id.iv_home_baby_icon, "field 'mIvBabyIcon'", ImageView.class);
    target.mTvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_home_school_name, "field 'mTvSchoolName'", TextView.class);
    // The baby name is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_home_baby_name, "field 'mTvBabyName' and method 'viewOnclik'");
    target.mTvBabyName = Utils.castView(view, R.id.tv_home_baby_name, "field 'mTvBabyName'", TextView.class);
    view7f09030c = view;
    // ButterKnife's debounce flag is shared by all of its listeners: after one tap, clicks on any
    // of the three views are ignored until a task it posts to the main thread re-enables them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclik(p0);
      }
    });
    target.mRvBabyStar = Utils.findRequiredViewAsType(source, R.id.rv_home_baby_star, "field 'mRvBabyStar'", RecyclerView.class);
    target.mRvClassTrend = Utils.findRequiredViewAsType(source, R.id.rv_home_class_trend, "field 'mRvClassTrend'", RecyclerView.class);
    target.mStatefulLayout = Utils.findRequiredViewAsType(source, R.id.sfl_home, "field 'mStatefulLayout'", StatefulLayout.class);
    target.mLlBabyStar = Utils.findRequiredViewAsType(source, R.id.ll_home_baby_star, "field 'mLlBabyStar'", LinearLayout.class);
    target.mLlClassTrend = Utils.findRequiredViewAsType(source, R.id.ll_home_class_trend, "field 'mLlClassTrend'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // The two "more" rows only have a click handler; their views are kept so unbind can remove
    // the listeners.
    view = Utils.findRequiredView(source, R.id.tv_home_class_trend_more, "method 'viewOnclik'");
    view7f090314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclik(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_baby_star_more, "method 'viewOnclik'");
    view7f090311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclik(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call fails the check above.
    this.target = null;

    target.mRvMenu = null;
    target.mIvBabyIcon = null;
    target.mTvSchoolName = null;
    target.mTvBabyName = null;
    target.mRvBabyStar = null;
    target.mRvClassTrend = null;
    target.mStatefulLayout = null;
    target.mLlBabyStar = null;
    target.mLlClassTrend = null;
    target.banner = null;

    // Removing the listeners drops the anonymous objects that hold the fragment, so these views no
    // longer keep it reachable.
    view7f09030c.setOnClickListener(null);
    view7f09030c = null;
    view7f090314.setOnClickListener(null);
    view7f090314 = null;
    view7f090311.setOnClickListener(null);
    view7f090311 = null;
  }
}
