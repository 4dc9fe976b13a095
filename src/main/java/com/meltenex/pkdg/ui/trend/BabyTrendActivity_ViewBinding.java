/*
 * Fills BabyTrendActivity's annotated view fields from a source view and routes clicks on the
 * back, month and add views to viewOnclick. Every lookup is required, so a missing view or one of
 * the wrong type fails during binding. The three clicked views are kept so that unbind can detach
 * their listeners and clear the fields.
 */
package com.meltenex.pkdg.ui.trend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.widget.smart_layout.SmartRefreshLayout;

public class BabyTrendActivity_ViewBinding implements Unbinder {
    private BabyTrendActivity target;

    private View commonRightView;
    private View ivAddView;
    private View commonBackView;

    /**
     * Uses the window's decor view as the source, so the activity's content view must already be
     * set.
     */
    public BabyTrendActivity_ViewBinding(BabyTrendActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BabyTrendActivity_ViewBinding(final BabyTrendActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.common_right, "field 'mTvRight' and method 'viewOnclick'");
        target.mTvRight = Utils.castView(view, R.id.common_right, "field 'mTvRight'", TextView.class);
        commonRightView  = view;
        // The debouncing listener ignores a click that comes too soon after another. Accepted
        // clicks go to viewOnclick, which picks the action by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnclick(p0);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_common_refresh, "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_common_refresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_baby_trend_add, "field 'mIvAdd' and method 'viewOnclick'");
        target.mIvAdd = Utils.castView(view, R.id.iv_baby_trend_add, "field 'mIvAdd'", ImageView.class);
        ivAddView  = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnclick(p0);
            }
        });
        // common_back has no field; only the view is kept, so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.common_back, "method 'viewOnclick'");
        commonBackView  =view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnclick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BabyTrendActivity target = this.target;
        // target is cleared first, so a second unbind call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvRight = null;
        target.mRecyclerView = null;
        target.mSmartRefreshLayout = null;
        target.mIvAdd = null;

        // Removing the listeners stops these views from holding the activity through the click
        // callbacks.
        commonRightView.setOnClickListener(null);
        commonRightView = null;
        ivAddView.setOnClickListener(null);
        ivAddView = null;
        commonBackView.setOnClickListener(null);
        commonBackView = null;
    }
}
