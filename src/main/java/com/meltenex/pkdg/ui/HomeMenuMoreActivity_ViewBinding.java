/*
 * Connects HomeMenuMoreActivity's title text, list and state container fields to views found in a
 * layout, and sends clicks on the back control to the activity's viewOnclik handler. The
 * constructor must run after the activity's content view is set, because each lookup fails if its
 * id is absent. unbind later reverses both steps, so the views no longer point back at the
 * activity.
 */
package com.meltenex.pkdg.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.widget.state_layout.StatefulLayout;

public class HomeMenuMoreActivity_ViewBinding implements Unbinder {
    private HomeMenuMoreActivity target;
    /**
     * Keeps the back view so unbind can remove the listener placed on it.
     */
    private View view2131296578;

    public HomeMenuMoreActivity_ViewBinding(HomeMenuMoreActivity target) {
        // Uses the window's decor view as the search root, so the lookups see the whole inflated
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public HomeMenuMoreActivity_ViewBinding(final HomeMenuMoreActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTvTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_common_state, "field 'mRecyclerView'", RecyclerView.class);
        target.mStatefulLayout = Utils.findRequiredViewAsType(source, R.id.sfl_common_state, "field 'mStatefulLayout'", StatefulLayout.class);
        view = Utils.findRequiredView(source, R.id.common_back, "method 'viewOnclick'");
        view2131296578 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnclick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HomeMenuMoreActivity target = this.target;
        // A second unbind call fails here instead of clearing fields on a null target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mRecyclerView = null;
        target.mStatefulLayout = null;

        view2131296578.setOnClickListener(null);
        view2131296578 = null;
    }
}
