/*
 * Wires MeSignUpActivity's annotated fields and click handler to the views under a given root, and
 * undoes the wiring on unbind. The one-argument constructor uses the window's decor view as that
 * root. The main constructor looks up each required view, assigns it to the activity, and routes
 * clicks on the back and rule views to viewOnclick through debouncing listeners. unbind may run
 * only once: it clears the activity's view fields and both listeners.
 */
package com.meltenex.pkdg.ui.me;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.widget.calendar.CalendarView;
import com.meltenex.pkdg.widget.state_layout.StatefulLayout;

public class MeSignUpActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the already-unbound flag.
   */
  private MeSignUpActivity target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View commonBackView;
  private View commonRightView;

  public MeSignUpActivity_ViewBinding(MeSignUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeSignUpActivity_ViewBinding(final MeSignUpActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTvTitle'", TextView.class);
    // Looked up as a plain View first because it is both a field and a click target; the same view
    // is cast for the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.common_right, "field 'mTvRight' and method 'viewOnclick'");
    target.mTvRight = Utils.castView(view, R.id.common_right, "field 'mTvRight'", TextView.class);
    commonRightView = view;
    // The debouncing listener drops a repeat click that comes before the previous one has been
    // handled, then calls viewOnclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewOnclick(clickedView);
      }
    });
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_me_sign_up_status, "field 'mTvStatus'", TextView.class);
    target.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_me_sign_up_value, "field 'mTvValue'", TextView.class);
    target.mTvParentSafflower = Utils.findRequiredViewAsType(source, R.id.tv_me_sign_up_parent_safflower, "field 'mTvParentSafflower'", TextView.class);
    target.mTvMonth = Utils.findRequiredViewAsType(source, R.id.tv_me_sign_up_month, "field 'mTvMonth'", TextView.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.cv_me_sign_up, "field 'mCalendarView'", CalendarView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_me_sign_up, "field 'mRecyclerView'", RecyclerView.class);
    target.mStatefulLayout = Utils.findRequiredViewAsType(source, R.id.sfl_me_sign_up, "field 'mStatefulLayout'", StatefulLayout.class);
    view = Utils.findRequiredView(source, R.id.common_back, "method 'viewOnclick'");
    commonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewOnclick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MeSignUpActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvRight = null;
    target.mTvStatus = null;
    target.mTvValue = null;
    target.mTvParentSafflower = null;
    target.mTvMonth = null;
    target.mCalendarView = null;
    target.mRecyclerView = null;
    target.mStatefulLayout = null;

    // Removing the listeners drops their references to the activity.
    commonRightView.setOnClickListener(null);
    commonRightView = null;
    commonBackView.setOnClickListener(null);
    commonBackView = null;
  }
}
