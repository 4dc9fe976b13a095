/*
 * Connects BabyAlbumActivity's annotated fields and click handler to views found by id under a
 * source view, and unbind reverses it. The one-argument constructor uses the window's decor view
 * as the source. Each lookup throws if its id is missing or the view has the wrong type, and the
 * back view's listener forwards clicks to viewOnclick.
 */
package com.meltenex.pkdg.ui.baby_album;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltenex.pkdg.R;
import com.flyco.tablayout.SlidingTabLayout;

public class BabyAlbumActivity_ViewBinding implements Unbinder {
  private BabyAlbumActivity target;

  private View commonBackView;

  public BabyAlbumActivity_ViewBinding(BabyAlbumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BabyAlbumActivity_ViewBinding(final BabyAlbumActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTvTitle'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_common, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_common, "field 'mViewPager'", ViewPager.class);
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
    BabyAlbumActivity target = this.target;
    // unbind works once per binding; a second call fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // Removing the listener drops the anonymous class that still holds the activity.
    commonBackView.setOnClickListener(null);
    commonBackView = null;
  }
}
