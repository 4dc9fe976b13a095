/*
 * Binds the contact-info screen's views and click handlers to a ContactInfoActivity by resource
 * id. Each view is looked up in the source view, cast to the field's type and assigned to the
 * target's field. The right-hand title button, the chat button and the back button all send clicks
 * to the same viewOnclick method. The binding keeps those three clickable views so that unbind can
 * detach their listeners after it clears the target's fields.
 */
package com.meltenex.pkdg.ui.news;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.widget.rhelper.ShapedImageView;
import com.meltenex.pkdg.widget.state_layout.StatefulLayout;

public class ContactInfoActivity_ViewBinding implements Unbinder {
    private ContactInfoActivity target;

    private View view7f090142;
    private View view7f090143;
    private View view7f0905f5;

    /**
     * Binding an activity with no explicit root searches its window's decor view, so every id must
     * exist in the activity's content.
     */
    public ContactInfoActivity_ViewBinding(ContactInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ContactInfoActivity_ViewBinding(final ContactInfoActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTvTitle'", TextView.class);
        // One lookup serves both the field and the click listener. The view is also kept in a
        // field so that unbind can detach the listener later.
        view = Utils.findRequiredView(source, R.id.common_right, "field 'mTvRight' and method 'viewOnclick'");
        target.mTvRight = Utils.castView(view, R.id.common_right, "field 'mTvRight'", TextView.class);
        view7f090143 = view;
        // ButterKnife's debouncing listener passes only the first of several rapid clicks on to
        // doClick, so viewOnclick does not run twice for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnclick(p0);
            }
        });
        target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_contact_info_icon, "field 'mIvIcon'", ShapedImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_contact_info_name, "field 'mTvName'", TextView.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_contact_info_phone, "field 'mTvPhone'", TextView.class);
        target.mTvRoleName = Utils.findRequiredViewAsType(source, R.id.tv_contact_info_role_name, "field 'mTvRoleName'", TextView.class);
        target.mTvClassText = Utils.findRequiredViewAsType(source, R.id.tv_contact_info_class_text, "field 'mTvClassText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_contact_info_chat, "field 'mTvChat' and method 'viewOnclick'");
        target.mTvChat = Utils.castView(view, R.id.tv_contact_info_chat, "field 'mTvChat'", TextView.class);
        view7f0905f5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnclick(p0);
            }
        });
        target.mStatefulLayout = Utils.findRequiredViewAsType(source, R.id.sfl_contact_info, "field 'mStatefulLayout'", StatefulLayout.class);
        // The back button has no field on the target. It is looked up only to attach the click
        // handler.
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
        ContactInfoActivity target = this.target;
        // Clearing this.target first makes a second unbind call throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvRight = null;
        target.mIvIcon = null;
        target.mTvName = null;
        target.mTvPhone = null;
        target.mTvRoleName = null;
        target.mTvClassText = null;
        target.mTvChat = null;
        target.mStatefulLayout = null;

        // Detaching the listeners drops the views' references to the anonymous listeners, which
        // capture the activity.
        view7f090143.setOnClickListener(null);
        view7f090143 = null;
        view7f0905f5.setOnClickListener(null);
        view7f0905f5 = null;
        view7f090142.setOnClickListener(null);
        view7f090142 = null;
    }
}
