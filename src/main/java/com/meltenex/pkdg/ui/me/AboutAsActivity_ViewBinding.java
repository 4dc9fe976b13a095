/*
 * Connects the about screen to AboutAsActivity. It finds the title text and the web view by id,
 * stores them in the activity's fields, and routes back-button clicks to viewOnclick through a
 * debouncing listener. unbind reverses all of this and works only once; a second call throws
 * IllegalStateException.
 */
package com.meltenex.pkdg.ui.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ycbjie.webviewlib.view.X5WebView;
import com.meltenex.pkdg.R;

/**
 * @Description 关于我们
 */
public class AboutAsActivity_ViewBinding implements Unbinder {
    private AboutAsActivity target;
    private View view2131296578;

    public AboutAsActivity_ViewBinding(AboutAsActivity target) {
        // The window's decor view is the root for every lookup, so this must run after the
        // activity's content view is set.
        this(target, target.getWindow().getDecorView());
    }

    public AboutAsActivity_ViewBinding(final AboutAsActivity target, View source) {
        this.target = target;

        View view;
        // The string argument names the field in the error raised when the id is missing or the
        // view has the wrong type.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTvTitle'", TextView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_campus_news_info, "field 'mWebView'", X5WebView.class);
        view = Utils.findRequiredView(source, R.id.common_back, "method 'viewOnclick'");
        // The back view is kept so unbind can detach its click listener later.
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
        AboutAsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else means a repeated unbind fails at the check above
        // instead of touching released views.
        this.target = null;

        target.mTvTitle = null;
        target.mWebView = null;

        // Removing the listener drops the callback that refers to the activity.
        view2131296578.setOnClickListener(null);
        view2131296578 = null;
    }
}
