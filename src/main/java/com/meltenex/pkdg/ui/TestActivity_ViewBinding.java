/*
 * Binds TestActivity's refresh layout, image and parent layout fields, then puts a click listener
 * on each of eight views, and every listener calls the same viewOnclik method. Because one handler
 * serves every control, TestActivity's viewOnclik has to tell them apart by the id of the view it
 * receives. Each clicked view is also stored in its own field so unbind can later remove its
 * listener. unbind drops the three fields and all eight listeners, and a second call fails.
 */
package com.meltenex.pkdg.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.widget.rhelper.RImageView;
import com.meltenex.pkdg.widget.smart_layout.SmartRefreshLayout;

public class TestActivity_ViewBinding implements Unbinder {
    private TestActivity target;
    /**
     * There is one field for each clickable view, eight in all, and each is kept only so unbind
     * can find that view again.
     */
    private View view2131296371;

    private View view2131296369;

    private View view2131296366;

    private View view2131296368;

    private View view2131296367;

    private View view2131296700;

    private View view2131296364;

    private View view2131296365;

    public TestActivity_ViewBinding(TestActivity target) {
        // The decor view is the root of the activity window, so the lookups cover the whole
        // content layout, which must be set before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public TestActivity_ViewBinding(final TestActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an exception naming the field if the id is missing or the
        // view has another type, so a layout mismatch shows up at bind time rather than as a null
        // field later.
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sfl_login, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.iv_login, "field 'mImageView'", RImageView.class);
        target.mLlParent = Utils.findRequiredViewAsType(source, R.id.ll_login_parent, "field 'mLlParent'", LinearLayout.class);
        // The same local is reused for every clickable view; only the matching field keeps each
        // one after the next lookup replaces it.
        view = Utils.findRequiredView(source, R.id.bt_login_submit, "method 'viewOnclik'");
        view2131296371 = view;
        // The debouncing listener ignores a click that follows too quickly after one it has just
        // accepted, so a fast double tap does not run viewOnclik twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnclik(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_login_lp_dialog, "method 'viewOnclik'");
        view2131296369 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnclik(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_login_single_dialog, "method 'viewOnclik'");
        view2131296366 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnclik(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_login_smart_toast, "method 'viewOnclik'");
        view2131296368 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnclik(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_login_picker_time, "method 'viewOnclik'");
        view2131296367 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnclik(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rtv_login, "method 'viewOnclik'");
        view2131296700 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnclik(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_login_wx_picture, "method 'viewOnclik'");
        view2131296364 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnclik(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_login_wx_preview, "method 'viewOnclik'");
        view2131296365 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnclik(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TestActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before anything else, so the guard above catches any later call
        // even if clearing the views below throws.
        this.target = null;

        target.mSmartRefreshLayout = null;
        target.mImageView = null;
        target.mLlParent = null;

        // Setting each listener to null releases the anonymous listener, which holds a reference
        // to the activity.
        view2131296371.setOnClickListener(null);
        view2131296371 = null;
        view2131296369.setOnClickListener(null);
        view2131296369 = null;
        view2131296366.setOnClickListener(null);
        view2131296366 = null;
        view2131296368.setOnClickListener(null);
        view2131296368 = null;
        view2131296367.setOnClickListener(null);
        view2131296367 = null;
        view2131296700.setOnClickListener(null);
        view2131296700 = null;
        view2131296364.setOnClickListener(null);
        view2131296364 = null;
        view2131296365.setOnClickListener(null);
        view2131296365 = null;
    }
}
