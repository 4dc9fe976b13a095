/*
 * Binds AliPayActivity's title field and sends debounced clicks on the back control to viewOnclik.
 * Construction must follow setting the activity's content view, because a missing view throws.
 * unbind clears the title and the back listener, and it fails if run twice.
 */
package com.meltenex.pkdg.ui.alipay;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltenex.pkdg.R;

public class AliPayActivity_ViewBinding implements Unbinder {
    private AliPayActivity target;
    /**
     * Holds the back view only so unbind can remove its listener.
     */
    private View view2131296578;

    public AliPayActivity_ViewBinding(AliPayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AliPayActivity_ViewBinding(final AliPayActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.common_back, "method 'viewOnclik'");
        view2131296578 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnclik(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AliPayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;

        // Removing the listener releases the anonymous listener's reference to the activity.
        view2131296578.setOnClickListener(null);
        view2131296578 = null;
    }
}
