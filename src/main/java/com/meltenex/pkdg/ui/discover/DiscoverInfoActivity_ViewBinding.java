/*
 * Connects DiscoverInfoActivity's annotated fields to views in its layout and sends clicks on the
 * like, collect, share and back views to viewOnclick. The constructor looks up each view by id,
 * and the lookup fails if a required view is absent or of a different type. Every view given a
 * listener is kept in a field so that unbind can later remove the listener. unbind nulls the
 * activity's view fields and detaches those listeners, and a second call throws.
 */
package com.meltenex.pkdg.ui.discover;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ycbjie.webviewlib.view.X5WebView;
import com.meltenex.pkdg.R;
import com.meltenex.pkdg.widget.rhelper.RTextView;
import com.meltenex.pkdg.widget.state_layout.StatefulLayout;

public class DiscoverInfoActivity_ViewBinding implements Unbinder {
    private DiscoverInfoActivity target;

    private View view2131297789;
    private View view2131297788;
    private View view2131297790;
    private View view2131296578;

    /**
     * With a single argument, the lookup searches the whole window through its decor view.
     */
    public DiscoverInfoActivity_ViewBinding(DiscoverInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DiscoverInfoActivity_ViewBinding(final DiscoverInfoActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTvTitle'", TextView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_discover_info, "field 'mWebView'", X5WebView.class);
        // A view with both a field and a click binding is found once, cast to the field's type,
        // stored for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_discover_info_like, "field 'mTvLike' and method 'viewOnclick'");
        target.mTvLike = Utils.castView(view, R.id.tv_discover_info_like, "field 'mTvLike'", RTextView.class);
        view2131297789 = view;
        // The debouncing listener drops rapid repeat taps before calling viewOnclick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_discover_info_collect, "field 'mTvCollect' and method 'viewOnclick'");
        target.mTvCollect = Utils.castView(view, R.id.tv_discover_info_collect, "field 'mTvCollect'", RTextView.class);
        view2131297788 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_discover_info_share, "field 'mTvShare' and method 'viewOnclick'");
        target.mTvShare = Utils.castView(view, R.id.tv_discover_info_share, "field 'mTvShare'", ImageView.class);
        view2131297790 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnclick(p0);
            }
        });
        target.mStatefulLayout = Utils.findRequiredViewAsType(source, R.id.sfl_discover_info, "field 'mStatefulLayout'", StatefulLayout.class);
        // The back view has a click binding only, so no activity field is set for it.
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
        DiscoverInfoActivity target = this.target;
        // target is nulled before anything is cleared, so a second unbind throws instead of
        // clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this the activity's view fields are null, which is why its late callbacks check
        // for null.
        target.mTvTitle = null;
        target.mWebView = null;
        target.mTvLike = null;
        target.mTvCollect = null;
        target.mTvShare = null;
        target.mStatefulLayout = null;

        // Removing each listener means the views no longer hold a path back to the activity.
        view2131297789.setOnClickListener(null);
        view2131297789 = null;
        view2131297788.setOnClickListener(null);
        view2131297788 = null;
        view2131297790.setOnClickListener(null);
        view2131297790 = null;
        view2131296578.setOnClickListener(null);
        view2131296578 = null;
    }
}
