/*
 * Connects RelativesActivity's annotated view fields and its back-button handler to views under a
 * given root, by default the window's decor view. Each lookup is required, so a layout lacking one
 * of these ids fails at bind time, with the field or method named in the message. unbind reverses
 * the work once: it nulls the fields and the listener, and throws if called a second time.
 */
package com.meltenex.pkdg.ui.me;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.widget.state_layout.StatefulLayout;

public class RelativesActivity_ViewBinding implements Unbinder {
  private RelativesActivity target;

  private View commonBackView;

  public RelativesActivity_ViewBinding(RelativesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RelativesActivity_ViewBinding(final RelativesActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_relatives, "field 'mRecyclerView'", RecyclerView.class);
    target.mRvRelation = Utils.findRequiredViewAsType(source, R.id.rv_relatives_relation, "field 'mRvRelation'", RecyclerView.class);
    target.mStatefulLayout = Utils.findRequiredViewAsType(source, R.id.sfl_relatives, "field 'mStatefulLayout'", StatefulLayout.class);
    view = Utils.findRequiredView(source, R.id.common_back, "method 'viewOnclick'");
    commonBackView = view;
    // The debouncing listener ignores clicks that follow one another in quick succession, so a
    // double tap on back calls viewOnclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RelativesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRecyclerView = null;
    target.mRvRelation = null;
    target.mStatefulLayout = null;

    // The listener is removed from the view as well as the field being cleared, so the view no
    // longer reaches the activity after unbind.
    commonBackView.setOnClickListener(null);
    commonBackView = null;
  }
}
