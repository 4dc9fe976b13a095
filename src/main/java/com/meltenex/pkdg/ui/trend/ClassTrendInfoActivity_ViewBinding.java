/*
 * Connects ClassTrendInfoActivity's @BindView fields to views in a layout tree and routes its
 * @OnClick views to viewOnclick. The constructor looks up each view by id and casts it to the
 * field's type. For the five clickable views it installs a DebouncingOnClickListener that forwards
 * the clicked view to target.viewOnclick. References to those five views are kept so that unbind
 * can detach their listeners, null every field and drop the target. Binding must come before any
 * use of the fields, and unbind may run only once.
 */
package com.meltenex.pkdg.ui.trend;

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
import com.meltenex.pkdg.widget.rhelper.RTextView;
import com.meltenex.pkdg.widget.rhelper.ShapedImageView;
import com.meltenex.pkdg.widget.state_layout.StatefulLayout;

public class ClassTrendInfoActivity_ViewBinding implements Unbinder {
    private ClassTrendInfoActivity target;

    /**
     * Each field holds one clicked view so unbind can clear its listener: iv_trend_info_del,
     * iv_trend_info_type_video, tv_trend_info_like, common_back and tv_trend_info_comment, in that
     * order.
     */
    private View view7f090267;
    private View view7f090268;
    private View view7f090650;
    private View view7f090142;
    private View view7f09064e;

    public ClassTrendInfoActivity_ViewBinding(ClassTrendInfoActivity target) {
        // Binding against the activity uses its window's decor view, so the lookups search the
        // whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    public ClassTrendInfoActivity_ViewBinding(final ClassTrendInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTvTitle'", TextView.class);
        target.mIvUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_trend_info_user_icon, "field 'mIvUserIcon'", ShapedImageView.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_trend_info_user_name, "field 'mTvUserName'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_trend_info_time, "field 'mTvTime'", TextView.class);
        // A view that is both a field and a click target is found first, then cast, so the same
        // object is stored in the field and kept for unbind.
        view = Utils.findRequiredView(source, R.id.iv_trend_info_del, "field 'mIvDel' and method 'viewOnclick'");
        target.mIvDel = Utils.castView(view, R.id.iv_trend_info_del, "field 'mIvDel'", ImageView.class);
        view7f090267 = view;
        // The debouncing listener ignores further clicks until the main thread has handled the
        // current one, and that block is shared by all such listeners.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.viewOnclick(p1);
            }
        });
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_trend_info_content, "field 'mTvContent'", TextView.class);
        target.mNineGridImageView = Utils.findRequiredViewAsType(source, R.id.nine_trend_info, "field 'mNineGridImageView'", NineGridImageView.class);
        target.mLlTypePicture = Utils.findRequiredViewAsType(source, R.id.ll_trend_info_type_picture, "field 'mLlTypePicture'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_trend_info_type_video, "field 'mIvTypeVideo' and method 'viewOnclick'");
        target.mIvTypeVideo = Utils.castView(view, R.id.iv_trend_info_type_video, "field 'mIvTypeVideo'", ImageView.class);
        view7f090268 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.viewOnclick(p1);
            }
        });
        target.mLlTypeVideo = Utils.findRequiredViewAsType(source, R.id.ll_trend_info_type_video, "field 'mLlTypeVideo'", RelativeLayout.class);
        target.mTvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_trend_info_like_count, "field 'mTvLikeCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_trend_info_like, "field 'mTvLike' and method 'viewOnclick'");
        target.mTvLike = Utils.castView(view, R.id.tv_trend_info_like, "field 'mTvLike'", RTextView.class);
        view7f090650 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.viewOnclick(p1);
            }
        });
        target.mLlLike = Utils.findRequiredViewAsType(source, R.id.ll_trend_info_like, "field 'mLlLike'", LinearLayout.class);
        target.mRvComment = Utils.findRequiredViewAsType(source, R.id.rv_trend_info_comment, "field 'mRvComment'", RecyclerView.class);
        target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_trend_info_bottom, "field 'mLlBottom'", RLinearLayout.class);
        target.mStatefulLayout = Utils.findRequiredViewAsType(source, R.id.sfl_trend_info, "field 'mStatefulLayout'", StatefulLayout.class);
        // common_back and tv_trend_info_comment have no field, only a click handler, so the kept
        // reference is the only pointer to them here.
        view = Utils.findRequiredView(source, R.id.common_back, "method 'viewOnclick'");
        view7f090142 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.viewOnclick(p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_trend_info_comment, "method 'viewOnclick'");
        view7f09064e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.viewOnclick(p1);
            }
        });
    }

    @Override
    public void unbind() {
        ClassTrendInfoActivity target = this.target;
        // A second call finds target already null and throws, which makes unbind one-shot.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, which is why showStateLayout checks them
        // before use.
        target.mTvTitle = null;
        target.mIvUserIcon = null;
        target.mTvUserName = null;
        target.mTvTime = null;
        target.mIvDel = null;
        target.mTvContent = null;
        target.mNineGridImageView = null;
        target.mLlTypePicture = null;
        target.mIvTypeVideo = null;
        target.mLlTypeVideo = null;
        target.mTvLikeCount = null;
        target.mTvLike = null;
        target.mLlLike = null;
        target.mRvComment = null;
        target.mLlBottom = null;
        target.mStatefulLayout = null;

        // Clearing the listeners stops the views from holding the anonymous classes, which capture
        // the activity.
        view7f090267.setOnClickListener(null);
        view7f090267 = null;
        view7f090268.setOnClickListener(null);
        view7f090268 = null;
        view7f090650.setOnClickListener(null);
        view7f090650 = null;
        view7f090142.setOnClickListener(null);
        view7f090142 = null;
        view7f09064e.setOnClickListener(null);
        view7f09064e = null;
    }
}
