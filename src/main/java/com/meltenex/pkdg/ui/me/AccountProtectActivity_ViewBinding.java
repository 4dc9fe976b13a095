/*
 * Connects AccountProtectActivity's fields to its layout. The title, status icon, device list and
 * stateful layout are found by id and assigned. Clicks on the status icon and the back button both
 * go to viewOnclick through debouncing listeners. unbind clears the four fields and both
 * listeners, and throws IllegalStateException if called a second time.
 */
package com.meltenex.pkdg.ui.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.widget.state_layout.StatefulLayout;

/**
 * @Description 账号保护
 */
public class AccountProtectActivity_ViewBinding implements Unbinder {
    private AccountProtectActivity target;

    /**
     * Both click views are kept so unbind can detach their listeners.
     */
    private View view2131296808;
    private View view2131296578;

    public AccountProtectActivity_ViewBinding(AccountProtectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AccountProtectActivity_ViewBinding(final AccountProtectActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTvTitle'", TextView.class);
        // The status icon is looked up once and serves as both the mIvStatus field and a click
        // target.
        view = Utils.findRequiredView(source, R.id.iv_account_protect_status, "field 'mIvStatus' and method 'viewOnclick'");
        // castView checks the found view is an ImageView and names the field in its error if it is
        // not.
        target.mIvStatus = Utils.castView(view, R.id.iv_account_protect_status, "field 'mIvStatus'", ImageView.class);
        view2131296808 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnclick(p0);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_account_protect, "field 'mRecyclerView'", RecyclerView.class);
        target.mStatefulLayout = Utils.findRequiredViewAsType(source, R.id.sfl_account_protect, "field 'mStatefulLayout'", StatefulLayout.class);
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
        AccountProtectActivity target = this.target;
        // A cleared target marks the bindings as released, so a second unbind throws instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mIvStatus = null;
        target.mRecyclerView = null;
        target.mStatefulLayout = null;

        // Detaching the listeners removes the callbacks that still refer to the activity.
        view2131296808.setOnClickListener(null);
        view2131296808 = null;
        view2131296578.setOnClickListener(null);
        view2131296578 = null;
    }
}
