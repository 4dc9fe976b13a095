/*
 * Connects a BabyLeaveInfoActivity to its layout: eleven views are looked up by id and stored in
 * the activity's fields, and the back button's clicks are sent to viewOnclick through a debouncing
 * listener. unbind nulls those fields, detaches the back button's listener and throws if called a
 * second time.
 */
package com.meltenex.pkdg.ui.baby_attend;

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
import com.meltenex.pkdg.widget.rhelper.ShapedImageView;
import com.meltenex.pkdg.widget.state_layout.StatefulLayout;

public class BabyLeaveInfoActivity_ViewBinding implements Unbinder {
  private BabyLeaveInfoActivity target;

  private View viewCommonBack;

  @UiThread
  public BabyLeaveInfoActivity_ViewBinding(BabyLeaveInfoActivity target) {
    // The decor view is the search root, so every view in the activity's window can be found,
    // provided the content has already been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BabyLeaveInfoActivity_ViewBinding(final BabyLeaveInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, quoting its description, if the id is absent or the view has the wrong
    // type, so all eleven views must exist in the layout the activity sets.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTvTitle'", TextView.class);
    target.mIvFormUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_baby_leave_info_form_user_icon, "field 'mIvFormUserIcon'", ShapedImageView.class);
    target.mTvFormUserName = Utils.findRequiredViewAsType(source, R.id.tv_baby_leave_info_form_user_name, "field 'mTvFormUserName'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_baby_leave_info_status, "field 'mTvStatus'", RTextView.class);
    target.mTvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_baby_leave_info_type_name, "field 'mTvTypeName'", TextView.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_baby_leave_info_start_time, "field 'mTvStartTime'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_baby_leave_info_end_time, "field 'mTvEndTime'", TextView.class);
    target.mTvReason = Utils.findRequiredViewAsType(source, R.id.tv_baby_leave_info_reason, "field 'mTvReason'", TextView.class);
    target.mRvPicture = Utils.findRequiredViewAsType(source, R.id.rv_baby_leave_info_picture, "field 'mRvPicture'", RecyclerView.class);
    target.mRvApproval = Utils.findRequiredViewAsType(source, R.id.rv_baby_leave_info_approval, "field 'mRvApproval'", RecyclerView.class);
    target.mStatefulLayout = Utils.findRequiredViewAsType(source, R.id.sfl_baby_leave_info, "field 'mStatefulLayout'", StatefulLayout.class);
    // The back button has no activity field; viewCommonBack is its only reference and exists so
    // unbind can reach it.
    view = Utils.findRequiredView(source, R.id.common_back, "method 'viewOnclick'");
    viewCommonBack = view;
    // The debouncing listener lets a rapid double tap reach viewOnclick once, so finish is not
    // asked for twice in quick succession.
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
    BabyLeaveInfoActivity target = this.target;
    // Clearing target before the rest makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvFormUserIcon = null;
    target.mTvFormUserName = null;
    target.mTvStatus = null;
    target.mTvTypeName = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mTvReason = null;
    target.mRvPicture = null;
    target.mRvApproval = null;
    target.mStatefulLayout = null;

    // The anonymous listener holds the activity, so detaching it stops the view keeping the
    // activity reachable.
    viewCommonBack.setOnClickListener(null);
    viewCommonBack = null;
  }
}
