/*
 * Binds ClassTrendActivity's title text, list and refresh layout from a root view, and routes
 * back-view clicks to the activity's viewOnclick through a debouncing listener. unbind reverses
 * the binding by nulling the fields and removing the listener, and it may run only once.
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

public class ClassTrendActivity_ViewBinding implements Unbinder {
    private ClassTrendActivity target;
    private View view7f090142;

    /**
     * Searches the activity window's decor view, so the layout must be set before this constructor
     * runs.
     */
    public ClassTrendActivity_ViewBinding(ClassTrendActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ClassTrendActivity_ViewBinding(final ClassTrendActivity target, View source) {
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
        ClassTrendActivity target = this.target;
        // target is nulled on the first unbind, so a repeat call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mRecyclerView = null;
        target.mSmartRefreshLayout = null;

        // Removing the listener stops the back view from holding the activity through its
        // anonymous listener.
        view7f090142.setOnClickListener(null);
        view7f090142 = null;
    }
}
