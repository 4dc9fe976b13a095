/*
 * Connects SetPwdActivity's annotated fields and click handler to the views of its layout. The
 * one-argument constructor uses the activity window's decor view as the root. The two-argument
 * constructor looks up each required view, casts it and stores it in the activity, then attaches
 * debouncing click listeners that all forward to viewOnclick. unbind reverses this by clearing the
 * fields and listeners, and it may run only once.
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

public class SetPwdActivity_ViewBinding implements Unbinder {
  private SetPwdActivity target;

  private View view2131297860;

  private View view2131296578;

  private View view2131296531;

  public SetPwdActivity_ViewBinding(SetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetPwdActivity_ViewBinding(final SetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTvTitle'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_set_pwd_phone, "field 'mTvPhone'", TextView.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_set_pwd_code, "field 'mEtCode'", EditText.class);
    // The send-code view is looked up untyped first because it is both stored as a field and given
    // a click listener; keeping the reference here lets unbind remove that listener later.
    view = Utils.findRequiredView(source, R.id.tv_set_pwd_send_code, "field 'mTvSendCode' and method 'viewOnclick'");
    target.mTvSendCode = Utils.castView(view, R.id.tv_set_pwd_send_code, "field 'mTvSendCode'", RTextView.class);
    view2131297860 = view;
    // The debouncing listener drops a rapid second tap before it reaches viewOnclick, so a quick
    // double tap does not trigger two handler calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    target.mEtOnePwd = Utils.findRequiredViewAsType(source, R.id.et_set_pwd_one_pwd, "field 'mEtOnePwd'", EditText.class);
    target.mEtTwoPwd = Utils.findRequiredViewAsType(source, R.id.et_set_pwd_two_pwd, "field 'mEtTwoPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.common_back, "method 'viewOnclick'");
    view2131296578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_set_pwd_submit, "method 'viewOnclick'");
    view2131296531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetPwdActivity target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvPhone = null;
    target.mEtCode = null;
    target.mTvSendCode = null;
    target.mEtOnePwd = null;
    target.mEtTwoPwd = null;

    // Listeners are detached before the references are dropped, so these views stop calling back
    // into the released activity.
    view2131297860.setOnClickListener(null);
    view2131297860 = null;
    view2131296578.setOnClickListener(null);
    view2131296578 = null;
    view2131296531.setOnClickListener(null);
    view2131296531 = null;
  }
}
