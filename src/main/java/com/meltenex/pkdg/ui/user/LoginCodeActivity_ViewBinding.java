/*
 * Connects LoginCodeActivity's annotated fields and click handler to views in its layout, and
 * undoes that wiring on unbind. Each lookup throws if the id is missing or the view has the wrong
 * type. All three clickable views route to viewOnclick through debouncing listeners, and their
 * references are kept here so unbind can detach them.
 */
package com.meltenex.pkdg.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.widget.rhelper.RTextView;

public class LoginCodeActivity_ViewBinding implements Unbinder {
    private LoginCodeActivity target;

    private View viewSendCode;
    private View viewBack;
    private View viewSubmit;

    public LoginCodeActivity_ViewBinding(LoginCodeActivity target) {
        // Searches the window's decor view, so the activity's content view must already be set or
        // the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public LoginCodeActivity_ViewBinding(final LoginCodeActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTvTitle'", TextView.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_login_phone, "field 'mTvPhone'", TextView.class);
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_login_code, "field 'mEtCode'", EditText.class);
        // The send-code view is both a field and a click target, so it is looked up once and then
        // cast to RTextView.
        view = Utils.findRequiredView(source, R.id.tv_login_send_code, "field 'mTvSendCode' and method 'viewOnclick'");
        target.mTvSendCode = Utils.castView(view, R.id.tv_login_send_code, "field 'mTvSendCode'", RTextView.class);
        viewSendCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.common_back, "method 'viewOnclick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_login_submit, "method 'viewOnclick'");
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnclick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginCodeActivity target = this.target;
        // A second unbind throws because target is nulled on the first call; the activity's fields
        // are set to null so its timer listener's null checks take effect.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvPhone = null;
        target.mEtCode = null;
        target.mTvSendCode = null;

        viewSendCode.setOnClickListener(null);
        viewSendCode = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
