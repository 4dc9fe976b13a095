/*
 * ButterKnife binder for BabyWorkAddActivity. The constructor finds the four view fields and the
 * five clickable views under the given root, which is the decor view by default. Each click goes
 * through a debouncing listener to viewOnclick. unbind clears the fields and detaches the
 * listeners, and can run only once per binder.
 */
package com.meltenex.pkdg.ui.work;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltenex.pkdg.R;

public class BabyWorkAddActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binder as already cleared.
   */
  private BabyWorkAddActivity target;

  /**
   * Click views are kept so unbind can remove their listeners.
   */
  private View commonBackView;
  private View submitView;
  private View selectPictureView;
  private View selectVideoView;
  private View selectAudioView;

  public BabyWorkAddActivity_ViewBinding(BabyWorkAddActivity target) {
    // Uses the window's decor view as the root, so any view in the layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public BabyWorkAddActivity_ViewBinding(final BabyWorkAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or of another type, and the text names
    // the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTvTitle'", TextView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_baby_work_add_content, "field 'mEtContent'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_baby_work_add, "field 'mRecyclerView'", RecyclerView.class);
    target.mLlSelect = Utils.findRequiredViewAsType(source, R.id.ll_baby_work_add_select, "field 'mLlSelect'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.common_back, "method 'viewOnclick'");
    commonBackView = view;
    // ButterKnife's debouncing listener filters rapid repeated clicks before passing them to
    // viewOnclick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_baby_work_add_submit, "method 'viewOnclick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_baby_work_add_select_picture, "method 'viewOnclick'");
    selectPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_baby_work_add_select_video, "method 'viewOnclick'");
    selectVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_baby_work_add_select_audio, "method 'viewOnclick'");
    selectAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BabyWorkAddActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEtContent = null;
    target.mRecyclerView = null;
    target.mLlSelect = null;

    // Removing each listener drops the views' references to the activity.
    commonBackView.setOnClickListener(null);
    commonBackView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    selectPictureView.setOnClickListener(null);
    selectPictureView = null;
    selectVideoView.setOnClickListener(null);
    selectVideoView = null;
    selectAudioView.setOnClickListener(null);
    selectAudioView = null;
  }
}
