/*
 * Binds RelativesPhoneActivity's four view fields and routes three buttons (back, send code,
 * submit) to its viewOnclick, with views looked up under a given root, the decor view by default.
 * The send-code view is both a field and a click target, so it is found once and cast to
 * RTextView. The back and submit views are kept only so that unbind can remove their listeners.
 * Each required lookup fails at bind time if its id is missing, and unbind clears everything and
 * throws on a second call.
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

public class RelativesPhoneActivity_ViewBinding implements Unbinder {
  private RelativesPhoneActivity target;

  private View sendCodeView;

  private View commonBackView;

  private View submitView;

  public RelativesPhoneActivity_ViewBinding(RelativesPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RelativesPhoneActivity_ViewBinding(final RelativesPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTvTitle'", TextView.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_relatives_phone, "field 'mEtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_relatives_phone_send_code, "field 'mTvSendCode' and method 'viewOnclick'");
    // The cast fails, naming the field in its message, if the view is not an RTextView.
    target.mTvSendCode = Utils.castView(view, R.id.tv_relatives_phone_send_code, "field 'mTvSendCode'", RTextView.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_relatives_phone_code, "field 'mEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.common_back, "method 'viewOnclick'");
    commonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_relatives_phone_submit, "method 'viewOnclick'");
    submitView = view;
    // All three listeners debounce, so quick repeated taps on submit reach submitData once and
    // send a single request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RelativesPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEtPhone = null;
    target.mTvSendCode = null;
    target.mEtCode = null;

    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    commonBackView.setOnClickListener(null);
    commonBackView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
