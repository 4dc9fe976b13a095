/*
 * Connects the settings activity to its layout: each bound field is looked up by id under a root
 * view and cast to its declared type, and each clickable id gets a listener that forwards to
 * viewOnclick. The views that carry listeners are kept in fields so that unbind can detach the
 * listeners and drop the activity's view references. Binding has to happen after the content view
 * is set, because a required lookup that finds no view throws.
 */
package com.meltenex.pkdg.ui.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltenex.pkdg.R;

public class PersonalSetActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which is how a second unbind call is detected.
   */
  private PersonalSetActivity target;

  /**
   * Held only so that unbind can remove its listener.
   */
  private View ivAccountProtectSwitchView;

  private View isTrendStatusView;

  private View servicePhoneView;

  private View commonBackView;

  private View updatePhoneView;

  private View versionView;

  private View accountProtectView;

  private View logoutView;

  private View updatePwdView;

  private View aboutUsView;

  private View privacyView;

  private View cancelView;

  public PersonalSetActivity_ViewBinding(PersonalSetActivity target) {
    // Searches from the window's decor view, so the activity's content must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalSetActivity_ViewBinding(final PersonalSetActivity target, View source) {
    this.target = target;

    View view;
    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mtvTitle'", TextView.class);
    target.mTvVersionCode = Utils.findRequiredViewAsType(source, R.id.tv_personal_set_version_code, "field 'mTvVersionCode'", TextView.class);
    target.school_mobile = Utils.findRequiredViewAsType(source, R.id.school_mobile, "field 'school_mobile'", TextView.class);
    // One lookup serves both the field and the click target; the description names both, so a
    // missing-view error points at each.
    view = Utils.findRequiredView(source, R.id.iv_account_protect_switch, "field 'mIvSwitch' and method 'viewOnclick'");
    target.mIvSwitch = Utils.castView(view, R.id.iv_account_protect_switch, "field 'mIvSwitch'", ImageView.class);
    ivAccountProtectSwitchView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not open two screens
    // or two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.is_trend_status, "field 'is_trend_status' and method 'viewOnclick'");
    target.is_trend_status = Utils.castView(view, R.id.is_trend_status, "field 'is_trend_status'", ImageView.class);
    isTrendStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    // Click-only views have no field in the activity; they are looked up just to attach the
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_personal_set_service_phone, "method 'viewOnclick'");
    servicePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_back, "method 'viewOnclick'");
    commonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.updatephone, "method 'viewOnclick'");
    updatePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal_set_version, "method 'viewOnclick'");
    versionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal_set_account_protect, "method 'viewOnclick'");
    accountProtectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_personal_set_logout, "method 'viewOnclick'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal_set_update_pwd, "method 'viewOnclick'");
    updatePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal_set_about_us, "method 'viewOnclick'");
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userpriavte, "method 'viewOnclick'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    // The last of twelve click targets; these ids match the activity's click annotation one to
    // one, so a new id added there needs a block like this one.
    view = Utils.findRequiredView(source, R.id.usercancel, "method 'viewOnclick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalSetActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled so the activity no longer holds these views after
    // unbinding.
    target.mtvTitle = null;
    target.mTvVersionCode = null;
    target.school_mobile = null;
    target.mIvSwitch = null;
    target.is_trend_status = null;

    // Each listener captures target, so removing it breaks the link from the views back to the
    // activity.
    ivAccountProtectSwitchView.setOnClickListener(null);
    ivAccountProtectSwitchView = null;
    isTrendStatusView.setOnClickListener(null);
    isTrendStatusView = null;
    servicePhoneView.setOnClickListener(null);
    servicePhoneView = null;
    commonBackView.setOnClickListener(null);
    commonBackView = null;
    updatePhoneView.setOnClickListener(null);
    updatePhoneView = null;
    versionView.setOnClickListener(null);
    versionView = null;
    accountProtectView.setOnClickListener(null);
    accountProtectView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    updatePwdView.setOnClickListener(null);
    updatePwdView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
