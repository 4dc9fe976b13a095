/*
 * Butter Knife view binding for UserInfoActivity: the constructor looks up each annotated view by
 * id inside the given root and assigns it to the activity's field, then routes clicks on the back
 * button, relation row, both avatar rows and submit button to viewOnclick. unbind reverses this by
 * nulling the fields and detaching the listeners, and it may run only once.
 */
package com.meltenex.pkdg.ui.me;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.widget.rhelper.ShapedImageView;
import com.flyco.tablayout.CommonTabLayout;

/**
 * Keeps the target and each clickable view so that unbind can detach exactly the listeners this
 * instance attached.
 */
public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  private View commonBackView;

  private View llBabyRelationView;

  private View llBabyIconView;

  private View llParentIconView;

  private View btSubmitView;

  /**
   * Uses the window's decor view as the lookup root, so it has to run after the activity's content
   * view has been set.
   */
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the exception Butter Knife throws when a required
    // view is missing.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_user_info, "field 'mTabLayout'", CommonTabLayout.class);
    target.mIvBabyIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_info_baby_icon, "field 'mIvBabyIcon'", ShapedImageView.class);
    target.mTvBabyName = Utils.findRequiredViewAsType(source, R.id.tv_user_info_baby_name, "field 'mTvBabyName'", TextView.class);
    target.mTvBabySex = Utils.findRequiredViewAsType(source, R.id.tv_user_info_baby_sex, "field 'mTvBabySex'", TextView.class);
    target.mTvBabyBirthdayDate = Utils.findRequiredViewAsType(source, R.id.tv_user_info_baby_birthday_date, "field 'mTvBabyBirthdayDate'", TextView.class);
    target.mTvBabyJoinTime = Utils.findRequiredViewAsType(source, R.id.tv_user_info_baby_join_time, "field 'mTvBabyJoinTime'", TextView.class);
    target.mTvBabyClassName = Utils.findRequiredViewAsType(source, R.id.tv_user_info_baby_class_name, "field 'mTvBabyClassName'", TextView.class);
    target.mEtBabyHeight = Utils.findRequiredViewAsType(source, R.id.et_user_info_baby_height, "field 'mEtBabyHeight'", EditText.class);
    target.mEtBabyWeight = Utils.findRequiredViewAsType(source, R.id.et_user_info_baby_weight, "field 'mEtBabyWeight'", EditText.class);
    target.mTvBabyRelation = Utils.findRequiredViewAsType(source, R.id.tv_user_info_baby_relation, "field 'mTvBabyRelation'", TextView.class);
    target.mLlBabyInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_info_baby_info, "field 'mLlBabyInfo'", LinearLayout.class);
    target.mIvParentIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_info_parent_icon, "field 'mIvParentIcon'", ShapedImageView.class);
    target.mEtParentName = Utils.findRequiredViewAsType(source, R.id.et_user_info_parent_name, "field 'mEtParentName'", EditText.class);
    target.mLlParentInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_info_parent_info, "field 'mLlParentInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.common_back, "method 'viewOnclick'");
    commonBackView = view;
    // A debouncing listener ignores further clicks until the main thread re-enables it, so a rapid
    // double tap triggers viewOnclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five views share viewOnclick, which chooses its action by view id.
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_info_baby_relation, "method 'viewOnclick'");
    llBabyRelationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_info_baby_icon, "method 'viewOnclick'");
    llBabyIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_info_parent_icon, "method 'viewOnclick'");
    llParentIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_user_info_submit, "method 'viewOnclick'");
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind call fails here instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as used, so that the check above catches any repeat
    // call.
    this.target = null;

    target.mTabLayout = null;
    target.mIvBabyIcon = null;
    target.mTvBabyName = null;
    target.mTvBabySex = null;
    target.mTvBabyBirthdayDate = null;
    target.mTvBabyJoinTime = null;
    target.mTvBabyClassName = null;
    target.mEtBabyHeight = null;
    target.mEtBabyWeight = null;
    target.mTvBabyRelation = null;
    target.mLlBabyInfo = null;
    target.mIvParentIcon = null;
    target.mEtParentName = null;
    target.mLlParentInfo = null;

    // The listeners capture target, so removing them stops the views from calling into the
    // activity after unbinding.
    commonBackView.setOnClickListener(null);
    commonBackView = null;
    llBabyRelationView.setOnClickListener(null);
    llBabyRelationView = null;
    llBabyIconView.setOnClickListener(null);
    llBabyIconView = null;
    llParentIconView.setOnClickListener(null);
    llParentIconView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
