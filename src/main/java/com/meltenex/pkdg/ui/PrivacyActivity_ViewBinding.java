/*
 * Binds PrivacyActivity's title, back control and WebView fields to views in a layout, and sends
 * clicks on the back control to viewOnclik. The back view is looked up once and serves both as the
 * mTvBack field and as the click source. unbind clears the three fields and that listener.
 */
package com.meltenex.pkdg.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltenex.pkdg.R;

public class PrivacyActivity_ViewBinding implements Unbinder {
    private PrivacyActivity target;
    private View view2131296578;

    public PrivacyActivity_ViewBinding(PrivacyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PrivacyActivity_ViewBinding(final PrivacyActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.common_back, "field 'mTvBack' and method 'viewOnclik'");
        // castView checks the view already found against TextView, so a wrong type in the layout
        // fails here with the field named in the message.
        target.mTvBack = Utils.castView(view, R.id.common_back, "field 'mTvBack'", TextView.class);
        view2131296578 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnclik(p0);
            }
        });
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_privacy, "field 'mWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        PrivacyActivity target = this.target;
        // A second unbind call fails here instead of clearing fields on a null target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvBack = null;
        target.mWebView = null;

        view2131296578.setOnClickListener(null);
        view2131296578 = null;
    }
}
