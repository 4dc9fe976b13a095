/*
 * Binds ConversationActivity's title text and card button to their fields, and sends clicks on the
 * card button and the back button to viewOnclick. The two clickable views are kept in fields so
 * that unbind can remove their listeners after it nulls the activity's fields.
 */
package com.meltenex.pkdg.ui.news;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltenex.pkdg.R;

public class ConversationActivity_ViewBinding implements Unbinder {
    private ConversationActivity target;

    private View view7f090142;
    private View view7f090143;

    /**
     * With no root given, ids are looked up in the activity window's decor view.
     */
    public ConversationActivity_ViewBinding(ConversationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ConversationActivity_ViewBinding(final ConversationActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTvTitle'", TextView.class);
        // A single lookup fills mTvRight and also receives the debounced click listener, which
        // passes only the first of rapid clicks on.
        view = Utils.findRequiredView(source, R.id.common_right, "field 'mTvRight' and method 'viewOnclick'");
        target.mTvRight = Utils.castView(view, R.id.common_right, "field 'mTvRight'", TextView.class);
        view7f090143 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnclick(p0);
            }
        });
        // The back button is bound only for clicks and has no field on the activity.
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
        ConversationActivity target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvRight = null;

        // Removing the listeners drops references to the anonymous listeners, which hold the
        // activity.
        view7f090143.setOnClickListener(null);
        view7f090143 = null;
        view7f090142.setOnClickListener(null);
        view7f090142 = null;
    }
}
