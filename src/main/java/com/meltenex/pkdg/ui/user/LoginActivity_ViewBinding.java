/*
 * Connects LoginActivity's annotated fields and its click handler to views in the layout, and
 * undoes that wiring on unbind. The constructor looks up each view by id, casts it to the field's
 * type and attaches a debouncing listener that forwards clicks on the four clickable views to
 * viewOnclik. unbind nulls the fields and detaches those listeners, and it may be called only
 * once.
 */
package com.meltenex.pkdg.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.widget.rhelper.RTextView;
import com.meltenex.pkdg.widget.txt.input.ClearEditText;
import com.meltenex.pkdg.widget.txt.input.TogglePasswordVisibilityEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewSubmit;

  private View viewType;

  private View viewSendCode;

  private View viewForgetPwd;

  /**
   * Uses the window's decor view as the lookup root, so the content view must already be set.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw if an id is absent or the view has the wrong type; the quoted
    // text names the field or method in that error.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'mEtPhone'", ClearEditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_login_code, "field 'mEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login_send_code, "field 'mTvSendCode' and method 'viewOnclik'");
    target.mTvSendCode = Utils.castView(view, R.id.tv_login_send_code, "field 'mTvSendCode'", RTextView.class);
    // Each clickable view is kept in its own field so that unbind can remove its listener.
    viewSendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclik(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_type, "field 'mTvTypeLogin' and method 'viewOnclik'");
    target.mTvTypeLogin = Utils.castView(view, R.id.tv_login_type, "field 'mTvTypeLogin'", TextView.class);
    viewType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclik(v);
      }
    });
    target.mLlPwd = Utils.findRequiredViewAsType(source, R.id.ll_login_pwd, "field 'mLlPwd'", LinearLayout.class);
    target.mLlCode = Utils.findRequiredViewAsType(source, R.id.ll_login_code, "field 'mLlCode'", LinearLayout.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'mEtPwd'", TogglePasswordVisibilityEditText.class);
    // The activity has no field for the submit or forget-password views, so only their listeners
    // are wired.
    view = Utils.findRequiredView(source, R.id.bt_login_submit, "method 'viewOnclik'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclik(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_forget_pwd, "method 'viewOnclik'");
    viewForgetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclik(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtCode = null;
    target.mTvSendCode = null;
    target.mTvTypeLogin = null;
    target.mLlPwd = null;
    target.mLlCode = null;
    target.mEtPwd = null;

    // Removing the listeners stops these views from holding a reference back to the activity.
    viewSendCode.setOnClickListener(null);
    viewSendCode = null;
    viewType.setOnClickListener(null);
    viewType = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewForgetPwd.setOnClickListener(null);
    viewForgetPwd = null;
  }
}
