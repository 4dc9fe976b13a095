/*
 * Binds ChatReportActivity for ButterKnife. The constructor looks up the report edit text and the
 * back and submit views in the source view, failing if one is missing, and sends their clicks to
 * viewOnclick. unbind releases all three.
 */
package com.meltenex.pkdg.ui.news;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltenex.pkdg.R;

public class ChatReportActivity_ViewBinding implements Unbinder {
  private ChatReportActivity target;

  /**
   * Holds the back view so unbind can detach its listener.
   */
  private View view7f090142;

  /**
   * Holds the submit view so unbind can detach its listener.
   */
  private View view7f090105;

  @UiThread
  public ChatReportActivity_ViewBinding(ChatReportActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatReportActivity_ViewBinding(final ChatReportActivity target, View source) {
    this.target = target;

    View view;
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_chat_report, "field 'mEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.common_back, "method 'viewOnclick'");
    view7f090142 = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a double tap on submit does not
    // queue two delayed finishes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_chat_report_submit, "method 'viewOnclick'");
    view7f090105 = view;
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
    ChatReportActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing the views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditText = null;

    view7f090142.setOnClickListener(null);
    view7f090142 = null;
    view7f090105.setOnClickListener(null);
    view7f090105 = null;
  }
}
