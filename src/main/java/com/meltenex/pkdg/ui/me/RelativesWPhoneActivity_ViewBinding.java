/*
 * Binds a RelativesWPhoneActivity to its layout. It fills the title and phone-input fields by id
 * and attaches debouncing click listeners to the back and submit views, and both listeners forward
 * to the same viewOnclick. unbind clears the fields, removes both listeners and may be called only
 * once.
 */
package com.meltenex.pkdg.ui.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltenex.pkdg.R;

public class RelativesWPhoneActivity_ViewBinding implements Unbinder {
  private RelativesWPhoneActivity target;

  private View commonBackView;

  private View submitView;

  public RelativesWPhoneActivity_ViewBinding(RelativesWPhoneActivity target) {
    // Uses the decor view as the lookup root, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  public RelativesWPhoneActivity_ViewBinding(final RelativesWPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails, using the quoted description in its message, when an id is
    // missing or has the wrong type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTvTitle'", TextView.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_relatives_w_phone, "field 'mEtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.common_back, "method 'viewOnclick'");
    commonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    // The submit view shares viewOnclick with the back view; that method tells them apart by
    // switching on the view id.
    view = Utils.findRequiredView(source, R.id.bt_relatives_phone_w_submit, "method 'viewOnclick'");
    // Kept so unbind can detach this listener.
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RelativesWPhoneActivity target = this.target;
    // Throws on a repeat call, because target was nulled by the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEtPhone = null;

    commonBackView.setOnClickListener(null);
    commonBackView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
