/*
 * Binds ContactGroupCardActivity's six view fields by id and sends clicks on the right title
 * button, the leave button and the back button to viewOnclick. The right and leave views are each
 * looked up once, cast to their field type, and also kept for unbinding. unbind clears every field
 * and listener and throws if called twice.
 */
package com.meltenex.pkdg.ui.news;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.widget.rhelper.RTextView;
import com.meltenex.pkdg.widget.state_layout.StatefulLayout;

public class ContactGroupCardActivity_ViewBinding implements Unbinder {
  private ContactGroupCardActivity target;

  /**
   * Holds the right title view so unbind can detach its listener.
   */
  private View view7f090143;

  /**
   * Holds the leave button view so unbind can detach its listener.
   */
  private View view7f09047e;

  /**
   * Holds the back view so unbind can detach its listener.
   */
  private View view7f090142;

  @UiThread
  public ContactGroupCardActivity_ViewBinding(ContactGroupCardActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactGroupCardActivity_ViewBinding(final ContactGroupCardActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTvTitle'", TextView.class);
    // The same view serves as the mTvRight field and as a click source, so it is found once and
    // then castView checks it is a TextView, failing if the layout declares another type.
    view = Utils.findRequiredView(source, R.id.common_right, "field 'mTvRight' and method 'viewOnclick'");
    target.mTvRight = Utils.castView(view, R.id.common_right, "field 'mTvRight'", TextView.class);
    view7f090143 = view;
    // Repeated quick taps are filtered, so one burst of clicks on the report button starts the
    // report screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    target.mTvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_chat_card_info_name, "field 'mTvGroupName'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_group_chat_card_info, "field 'mRecyclerView'", RecyclerView.class);
    target.mStatefulLayout = Utils.findRequiredViewAsType(source, R.id.sfl_group_chat_card_info, "field 'mStatefulLayout'", StatefulLayout.class);
    // The leave button must be an RTextView; castView fails otherwise.
    view = Utils.findRequiredView(source, R.id.rtv_group_chat_card_info_logout, "field 'mTvLogoutGroup' and method 'viewOnclick'");
    target.mTvLogoutGroup = Utils.castView(view, R.id.rtv_group_chat_card_info_logout, "field 'mTvLogoutGroup'", RTextView.class);
    view7f09047e = view;
    // Each debounced click on the leave button reaches viewOnclick, which opens the confirmation
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_back, "method 'viewOnclick'");
    view7f090142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactGroupCardActivity target = this.target;
    // target is cleared on the first call, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvRight = null;
    target.mTvGroupName = null;
    target.mRecyclerView = null;
    target.mStatefulLayout = null;
    target.mTvLogoutGroup = null;

    // Listeners are detached so the views no longer call into the released activity.
    view7f090143.setOnClickListener(null);
    view7f090143 = null;
    view7f09047e.setOnClickListener(null);
    view7f09047e = null;
    view7f090142.setOnClickListener(null);
    view7f090142 = null;
  }
}
