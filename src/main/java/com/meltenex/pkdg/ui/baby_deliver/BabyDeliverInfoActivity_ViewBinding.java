/*
 * Connects BabyDeliverInfoActivity to its layout. The constructor finds each required view by id,
 * checks that it has the field's type, and stores it on the activity. It then attaches a
 * debouncing click listener to the back, agree and refuse views, and each listener forwards to
 * viewOnclick, which tells them apart by id. unbind runs only once: it nulls the activity's view
 * fields and removes the three listeners, and a second call throws.
 */
package com.meltenex.pkdg.ui.baby_deliver;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.widget.rhelper.RTextView;
import com.meltenex.pkdg.widget.rhelper.ShapedImageView;
import com.meltenex.pkdg.widget.state_layout.StatefulLayout;

public class BabyDeliverInfoActivity_ViewBinding implements Unbinder {
    private BabyDeliverInfoActivity target;
    /**
     * The three clickable views are kept so that unbind removes exactly the listeners set here.
     */
    private View view2131296578;
    private View view2131296507;
    private View view2131296508;

    public BabyDeliverInfoActivity_ViewBinding(BabyDeliverInfoActivity target) {
        // Looks views up from the window's decor view, so the activity's content view must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    public BabyDeliverInfoActivity_ViewBinding(final BabyDeliverInfoActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the layout or the view has a different
        // type. The quoted description names the field in that error.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTvTitle'", TextView.class);
        target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_baby_deliver_info_icon, "field 'mIvIcon'", ShapedImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_baby_deliver_info_name, "field 'mTvName'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_baby_deliver_info_time, "field 'mTvTime'", TextView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_baby_deliver_info_status, "field 'mTvStatus'", RTextView.class);
        target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_baby_deliver_info_desc, "field 'mTvDesc'", TextView.class);
        target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_baby_deliver_info_image, "field 'mIvImage'", ImageView.class);
        target.mTvRefuse = Utils.findRequiredViewAsType(source, R.id.tv_baby_deliver_info_refuse, "field 'mTvRefuse'", TextView.class);
        target.mLlRefuse = Utils.findRequiredViewAsType(source, R.id.ll_baby_deliver_info_refuse, "field 'mLlRefuse'", LinearLayout.class);
        target.mLlWait = Utils.findRequiredViewAsType(source, R.id.ll_baby_deliver_info_wait, "field 'mLlWait'", LinearLayout.class);
        target.mStatefulLayout = Utils.findRequiredViewAsType(source, R.id.sfl_baby_deliver_info, "field 'mStatefulLayout'", StatefulLayout.class);
        view = Utils.findRequiredView(source, R.id.common_back, "method 'viewOnclick'");
        view2131296578 = view;
        // A click that comes before the main thread has run the re-enable step posted by the
        // previous click is ignored. So a double tap on agree or refuse does not open two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewOnclick(v);
            }
        });
        // The agree and refuse views go through the same viewOnclick as back. The switch in the
        // activity routes each one by its id.
        view = Utils.findRequiredView(source, R.id.bt_baby_deliver_info_agree, "method 'viewOnclick'");
        view2131296507 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewOnclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_baby_deliver_info_refuse, "method 'viewOnclick'");
        view2131296508 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewOnclick(v);
            }
        });
    }

    @Override
    public void unbind() {
        BabyDeliverInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before any field, so a repeated unbind fails at the check above rather
        // than partway through.
        this.target = null;

        target.mTvTitle = null;
        target.mIvIcon = null;
        target.mTvName = null;
        target.mTvTime = null;
        target.mTvStatus = null;
        target.mTvDesc = null;
        target.mIvImage = null;
        target.mTvRefuse = null;
        target.mLlRefuse = null;
        target.mLlWait = null;
        target.mStatefulLayout = null;

        // Each listener is an anonymous class that holds the activity. Removing the listeners and
        // nulling the views drops those references.
        view2131296578.setOnClickListener(null);
        view2131296578 = null;
        view2131296507.setOnClickListener(null);
        view2131296507 = null;
        view2131296508.setOnClickListener(null);
        view2131296508 = null;
    }
}
