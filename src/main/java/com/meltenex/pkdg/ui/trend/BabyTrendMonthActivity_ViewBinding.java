/*
 * Binds BabyTrendMonthActivity's title text, list and refresh layout from a root view, and sends
 * clicks on the back view to the activity's viewOnclick through a debouncing listener. unbind
 * undoes this by clearing the three fields and the click listener, and it may run only once per
 * binding.
 */
package com.meltenex.pkdg.ui.trend;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.widget.smart_layout.SmartRefreshLayout;

public class BabyTrendMonthActivity_ViewBinding implements Unbinder {
    private BabyTrendMonthActivity target;
    private View view7f090142;

    /**
     * With no root given, the activity window's decor view is searched, so the content view must
     * already be set.
     */
    public BabyTrendMonthActivity_ViewBinding(BabyTrendMonthActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BabyTrendMonthActivity_ViewBinding(final BabyTrendMonthActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTvTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_common_refresh, "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_common_refresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.common_back, "method 'viewOnclick'");
        view7f090142 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnclick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BabyTrendMonthActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding is released just
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mRecyclerView = null;
        target.mSmartRefreshLayout = null;

        // Clearing the listener drops the anonymous listener that holds the activity, so the back
        // view stops referencing it.
        view7f090142.setOnClickListener(null);
        view7f090142 = null;
    }
}
