/*
 * Connects BabyRecipesActivity to its layout. The constructor looks up the view for each annotated
 * field by id and assigns it, then attaches listeners that forward the back, previous-week and
 * next-week taps to viewOnclick. The three clickable views are kept in fields so unbind can detach
 * their listeners and drop every reference to the activity and its views. unbind can succeed only
 * once.
 */
package com.meltenex.pkdg.ui.baby_recipes;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.widget.state_layout.StatefulLayout;

public class BabyRecipesActivity_ViewBinding implements Unbinder {
  private BabyRecipesActivity target;

  /**
   * This and the next two fields are kept only so unbind can clear the listener set on each view.
   */
  private View view7f090142;

  private View view7f090638;

  private View view7f090639;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * layout.
   */
  public BabyRecipesActivity_ViewBinding(BabyRecipesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BabyRecipesActivity_ViewBinding(final BabyRecipesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTvTitle'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_recipes, "field 'mViewPager'", ViewPager.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_recipes_time, "field 'mTvTime'", TextView.class);
    target.mStatefulLayout = Utils.findRequiredViewAsType(source, R.id.sfl_notice_info, "field 'mStatefulLayout'", LinearLayout.class);
    target.statefullayout = Utils.findRequiredViewAsType(source, R.id.statefullayout, "field 'statefullayout'", StatefulLayout.class);
    target.mRvWeek = Utils.findRequiredViewAsType(source, R.id.rv_bb_diet_week, "field 'mRvWeek'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.common_back, "method 'viewOnclick'");
    view7f090142 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has finished
    // being handled, which limits rapid repeated shifts of the week.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recipes_last_week, "method 'viewOnclick'");
    view7f090638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recipes_next_week, "method 'viewOnclick'");
    view7f090639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BabyRecipesActivity target = this.target;
    // A second call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mViewPager = null;
    target.mTvTime = null;
    target.mStatefulLayout = null;
    target.statefullayout = null;
    target.mRvWeek = null;

    // Removing the listeners stops the views from holding the anonymous classes that reference the
    // activity.
    view7f090142.setOnClickListener(null);
    view7f090142 = null;
    view7f090638.setOnClickListener(null);
    view7f090638 = null;
    view7f090639.setOnClickListener(null);
    view7f090639 = null;
  }
}
