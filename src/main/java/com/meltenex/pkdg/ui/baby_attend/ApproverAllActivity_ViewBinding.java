/*
 * Wires the annotated fields and click handler of ApproverAllActivity to views found under the
 * given root, and undoes this in unbind. The one-argument constructor uses the window's decor view
 * as root, so it must run after the content view is set. All three click targets share one
 * debouncing listener that forwards to viewOnclick, which tells them apart by view id.
 */
package com.meltenex.pkdg.ui.baby_attend;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltenex.pkdg.R;

/**
 * Binds the views and click handlers that ApproverAllActivity declares, and releases them in
 * unbind.
 */
public class ApproverAllActivity_ViewBinding implements Unbinder {
    private ApproverAllActivity target;

    private View viewCommonBack;
    private View viewAdd;
    private View viewSubmit;

    public ApproverAllActivity_ViewBinding(ApproverAllActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ApproverAllActivity_ViewBinding(final ApproverAllActivity target, View source) {
        this.target = target;

        // The quoted text names the field in the error raised when the id is missing from the
        // layout.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTvTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_approver_all, "field 'mRecyclerView'", RecyclerView.class);
        target.mLlBottom = Utils.findRequiredView(source, R.id.ll_approver_all_bottom, "field 'mLlBottom'");

        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewOnclick(v);
            }
        };
        viewCommonBack = Utils.findRequiredView(source, R.id.common_back, "method 'viewOnclick'");
        viewCommonBack.setOnClickListener(click);
        viewAdd = Utils.findRequiredView(source, R.id.tv_approver_all_add, "method 'viewOnclick'");
        viewAdd.setOnClickListener(click);
        viewSubmit = Utils.findRequiredView(source, R.id.tv_approver_all_submit, "method 'viewOnclick'");
        viewSubmit.setOnClickListener(click);
    }

    @Override
    public void unbind() {
        ApproverAllActivity target = this.target;
        // A second unbind throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mRecyclerView = null;
        target.mLlBottom = null;

        // Listeners are detached before the references are dropped, so these views no longer call
        // into the activity.
        viewCommonBack.setOnClickListener(null);
        viewCommonBack = null;
        viewAdd.setOnClickListener(null);
        viewAdd = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
