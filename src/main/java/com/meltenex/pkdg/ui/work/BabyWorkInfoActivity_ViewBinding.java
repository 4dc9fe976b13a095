/*
 * Binds BabyWorkInfoActivity's annotated fields and click handler in the style of Butter Knife.
 * The constructor finds each required view by id under the source view, casts it into the
 * activity's package-visible field, and attaches a debounced listener that forwards to viewOnclick
 * on five views. unbind reverses this by nulling the fields and detaching those listeners, and it
 * may run only once.
 */
package com.meltenex.pkdg.ui.work;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.widget.nine_img.NineGridImageView;
import com.meltenex.pkdg.widget.rhelper.RLinearLayout;
import com.meltenex.pkdg.widget.rhelper.ShapedImageView;
import com.meltenex.pkdg.widget.state_layout.StatefulLayout;

public class BabyWorkInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value means the bindings were already cleared.
   */
  private BabyWorkInfoActivity target;

  /**
   * The five clickable views are kept here only so unbind can remove their listeners.
   */
  private View viewLlTypeVideo;
  private View viewLlTypeAudio;
  private View viewCommonBack;
  private View viewCommentBtnComment;
  private View viewSubmit;

  public BabyWorkInfoActivity_ViewBinding(BabyWorkInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BabyWorkInfoActivity_ViewBinding(final BabyWorkInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception if the id is missing or the view has the
    // wrong type, so the layout must contain every bound id.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTvTitle'", TextView.class);
    target.mIvOperatorIcon = Utils.findRequiredViewAsType(source, R.id.baby_work_icon, "field 'mIvOperatorIcon'", ShapedImageView.class);
    target.mTvOperatorName = Utils.findRequiredViewAsType(source, R.id.baby_work_name, "field 'mTvOperatorName'", TextView.class);
    target.mTvOperatorTime = Utils.findRequiredViewAsType(source, R.id.baby_work_time, "field 'mTvOperatorTime'", TextView.class);
    target.mTvOperatorContent = Utils.findRequiredViewAsType(source, R.id.baby_work_content, "field 'mTvOperatorContent'", TextView.class);
    target.mNineGridImageView = Utils.findRequiredViewAsType(source, R.id.nine_baby_work_info, "field 'mNineGridImageView'", NineGridImageView.class);
    target.mLlTypePicture = Utils.findRequiredViewAsType(source, R.id.ll_baby_work_info_type_picture, "field 'mLlTypePicture'", LinearLayout.class);
    target.mIvVideoImg = Utils.findRequiredViewAsType(source, R.id.iv_baby_work_info_type_video, "field 'mIvVideoImg'", ImageView.class);
    // The video and audio containers are both fields and click targets, so each is looked up once,
    // cast into its field and then given a listener.
    view = Utils.findRequiredView(source, R.id.ll_baby_work_info_type_video, "field 'mLlTypeVideo' and method 'viewOnclick'");
    target.mLlTypeVideo = Utils.castView(view, R.id.ll_baby_work_info_type_video, "field 'mLlTypeVideo'", RelativeLayout.class);
    viewLlTypeVideo = view;
    // The debouncing listener ignores a click that follows another too closely, so a quick double
    // tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_baby_work_info_type_audio, "field 'mLlTypeAudio' and method 'viewOnclick'");
    target.mLlTypeAudio = Utils.castView(view, R.id.ll_baby_work_info_type_audio, "field 'mLlTypeAudio'", RelativeLayout.class);
    viewLlTypeAudio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    target.mRvReply = Utils.findRequiredViewAsType(source, R.id.rv_baby_work_info_reply, "field 'mRvReply'", RecyclerView.class);
    target.mStatefulLayout = Utils.findRequiredViewAsType(source, R.id.sfl_baby_work_info, "field 'mStatefulLayout'", StatefulLayout.class);
    target.mLlComment = Utils.findRequiredViewAsType(source, R.id.ll_baby_work_info_comment, "field 'mLlComment'", RLinearLayout.class);
    target.mRvComment = Utils.findRequiredViewAsType(source, R.id.rv_baby_work_info_comment, "field 'mRvComment'", RecyclerView.class);
    // Back, the comment button and submit have no field and are only bound for clicks.
    view = Utils.findRequiredView(source, R.id.common_back, "method 'viewOnclick'");
    viewCommonBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_baby_work_info_comment_btn_comment, "method 'viewOnclick'");
    viewCommentBtnComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_baby_work_info_submit, "method 'viewOnclick'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BabyWorkInfoActivity target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's views are null; getInfoSuccess and showStateLayout check several
    // of them for null before use.
    target.mTvTitle = null;
    target.mIvOperatorIcon = null;
    target.mTvOperatorName = null;
    target.mTvOperatorTime = null;
    target.mTvOperatorContent = null;
    target.mNineGridImageView = null;
    target.mLlTypePicture = null;
    target.mIvVideoImg = null;
    target.mLlTypeVideo = null;
    target.mLlTypeAudio = null;
    target.mRvReply = null;
    target.mStatefulLayout = null;
    target.mLlComment = null;
    target.mRvComment = null;

    // Listeners are removed so the detached views no longer call into the activity.
    viewLlTypeVideo.setOnClickListener(null);
    viewLlTypeVideo = null;
    viewLlTypeAudio.setOnClickListener(null);
    viewLlTypeAudio = null;
    viewCommonBack.setOnClickListener(null);
    viewCommonBack = null;
    viewCommentBtnComment.setOnClickListener(null);
    viewCommentBtnComment = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
