/*
 * Connects BabyDeliverActivity to its layout. The constructor finds the title, tab layout and
 * pager by id, stores them on the activity's fields, and forwards clicks on the back view to
 * viewOnclick. unbind reverses this once by nulling those fields and removing the listener.
 */
package com.meltenex.pkdg.ui.baby_deliver;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltenex.pkdg.R;
import com.flyco.tablayout.SlidingTabLayout;

public class BabyDeliverActivity_ViewBinding implements Unbinder {
    private BabyDeliverActivity target;
    /**
     * The clicked view is kept so that unbind can remove the listener from the same view.
     */
    private View view2131296578;

    public BabyDeliverActivity_ViewBinding(BabyDeliverActivity target) {
        // Looks views up from the window's decor view, so the activity's content view must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    public BabyDeliverActivity_ViewBinding(final BabyDeliverActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTvTitle'", TextView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_common, "field 'mTabLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_common, "field 'mViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.common_back, "method 'viewOnclick'");
        view2131296578 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewOnclick(v);
            }
        });
    }

    @Override
    public void unbind() {
        BabyDeliverActivity target = this.target;
        // Calling unbind a second time fails here, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTabLayout = null;
        target.mViewPager = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        view2131296578.setOnClickListener(null);
        view2131296578 = null;
    }
}
