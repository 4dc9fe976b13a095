/*
 * Connects ForgetPwdActivity to its layout through ButterKnife. The constructor looks up each view
 * by id in the source view, assigns the activity's fields, and routes clicks on the send-code
 * text, the back button and the submit button to viewOnclick. Every lookup uses Utils' required
 * variants, which throw when an id is absent or the view has the wrong type. The three clickable
 * views are kept in fields so unbind can later remove their listeners. unbind clears everything
 * once; a second call throws because target is already null.
 */
package com.meltenex.pkdg.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.widget.rhelper.RTextView;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  private View view7f090601;

  private View view7f090142;

  private View view7f090107;

  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // Uses the window's decor view as the source, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTvTitle'", TextView.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_forget_pwd_phone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_forget_pwd_code, "field 'mEtCode'", EditText.class);
    // mTvSendCode is both a bound field and a click target, so it is found once with
    // findRequiredView and then cast to RTextView. The message names both uses so a missing id
    // points at either one.
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd_send_code, "field 'mTvSendCode' and method 'viewOnclick'");
    target.mTvSendCode = Utils.castView(view, R.id.tv_forget_pwd_send_code, "field 'mTvSendCode'", RTextView.class);
    view7f090601 = view;
    // DebouncingOnClickListener from ButterKnife filters out rapid repeat clicks before doClick
    // forwards the clicked view to viewOnclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewOnclick(clicked);
      }
    });
    target.mEtOnePwd = Utils.findRequiredViewAsType(source, R.id.et_forget_pwd_one_pwd, "field 'mEtOnePwd'", EditText.class);
    target.mEtTwoPwd = Utils.findRequiredViewAsType(source, R.id.et_forget_pwd_two_pwd, "field 'mEtTwoPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.common_back, "method 'viewOnclick'");
    view7f090142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewOnclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_forget_pwd_submit, "method 'viewOnclick'");
    view7f090107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewOnclick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so a second call fails
    // here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEtPhone = null;
    target.mEtCode = null;
    target.mTvSendCode = null;
    target.mEtOnePwd = null;
    target.mEtTwoPwd = null;

    // The listeners hold the activity through target, so they are detached from the views as well
    // as the view fields being cleared.
    view7f090601.setOnClickListener(null);
    view7f090601 = null;
    view7f090142.setOnClickListener(null);
    view7f090142 = null;
    view7f090107.setOnClickListener(null);
    view7f090107 = null;
  }
}
