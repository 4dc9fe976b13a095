/*
 * Connects UpdatePhoneActivity's title, phone and code fields and its send-code button to the
 * layout. Clicks on back, send-code and submit go through debouncing listeners to viewOnclick. The
 * one-argument constructor binds against the window's decor view, and unbind clears every field
 * and listener and refuses a second call.
 */
package com.meltenex.pkdg.ui.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.widget.rhelper.RTextView;

public class UpdatePhoneActivity_ViewBinding implements Unbinder {
  private UpdatePhoneActivity target;

  private View view2131297409;

  private View view2131296578;

  private View view2131297410;

  public UpdatePhoneActivity_ViewBinding(UpdatePhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePhoneActivity_ViewBinding(final UpdatePhoneActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTvTitle'", TextView.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_set_pwd_code, "field 'mEtCode'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_set_pwd_phone, "field 'mEtPhone'", EditText.class);
    // This view is both the mTvSendCode field and a click source, so it is looked up once, cast
    // for the field and kept so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.rtv_set_pwd_send_code, "field 'mTvSendCode' and method 'viewOnclick'");
    target.mTvSendCode = Utils.castView(view, R.id.rtv_set_pwd_send_code, "field 'mTvSendCode'", RTextView.class);
    view2131297409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    // The back control gets no field, only a listener; the reference is kept so that unbind can
    // detach it.
    view = Utils.findRequiredView(source, R.id.common_back, "method 'viewOnclick'");
    view2131296578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_set_pwd_submit, "method 'viewOnclick'");
    view2131297410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePhoneActivity target = this.target;
    // Throws if the bindings were already cleared, so unbind must be called at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEtCode = null;
    target.mEtPhone = null;
    target.mTvSendCode = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the released activity.
    view2131297409.setOnClickListener(null);
    view2131297409 = null;
    view2131296578.setOnClickListener(null);
    view2131296578 = null;
    view2131297410.setOnClickListener(null);
    view2131297410 = null;
  }
}
