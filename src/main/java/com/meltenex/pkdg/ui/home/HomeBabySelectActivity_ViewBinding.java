/*
 * Finds the title and list views of HomeBabySelectActivity under a root view and routes debounced
 * common_back clicks to viewOnclick. unbind clears both fields and that listener.
 */
package com.meltenex.pkdg.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltenex.pkdg.R;

/**
 * Binds the title and list of HomeBabySelectActivity and routes common_back clicks to
 * viewOnclick.
 */
public class HomeBabySelectActivity_ViewBinding implements Unbinder {
    private HomeBabySelectActivity target;
    private View view2131296578;

    public HomeBabySelectActivity_ViewBinding(HomeBabySelectActivity target) {
        // Uses the window's decor view as root, so it must run after the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    public HomeBabySelectActivity_ViewBinding(final HomeBabySelectActivity target, View source) {
        this.target = target;

        View view;
        // A missing id fails here, and the quoted text names the field in the error.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTvTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_home_baby_select, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.common_back, "method 'viewOnclick'");
        // The back view is kept so unbind can detach its listener.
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
        HomeBabySelectActivity target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mRecyclerView = null;

        // Detaching the listener stops a later click from calling viewOnclick on the activity.
        view2131296578.setOnClickListener(null);
        view2131296578 = null;
    }
}
