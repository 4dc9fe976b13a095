/*
 * Binds the views of a BabyAttendActivity into its fields and routes taps on its back and right
 * title buttons to the activity's viewOnclick handler. The constructor looks up each view by id
 * under a root view, and unbind later clears every field and listener it set. unbind works only
 * once: the first call nulls the target, so a second call throws IllegalStateException.
 */
package com.meltenex.pkdg.ui.baby_attend;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.widget.calendar.week_layout.WeekCalenderLayout;
import com.meltenex.pkdg.widget.progress.CircleProgressView;
import com.meltenex.pkdg.widget.state_layout.StatefulLayout;

public class BabyAttendActivity_ViewBinding implements Unbinder {
    private BabyAttendActivity target;

    private View viewCommonRight;
    private View viewCommonBack;

    public BabyAttendActivity_ViewBinding(BabyAttendActivity target) {
        // With no root given, views are searched for in the whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    public BabyAttendActivity_ViewBinding(final BabyAttendActivity target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTvTitle'", TextView.class);
        // The right button is found as a plain View first so that the same instance can be cast
        // into mTvRight and also kept in viewCommonRight, where unbind can remove its listener.
        View viewRight = Utils.findRequiredView(source, R.id.common_right, "field 'mTvRight' and method 'viewOnclick'");
        target.mTvRight = Utils.castView(viewRight, R.id.common_right, "field 'mTvRight'", TextView.class);
        viewCommonRight = viewRight;
        // Taps are forwarded to the activity's viewOnclick through ButterKnife's debouncing click
        // listener.
        viewRight.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewOnclick(v);
            }
        });
        target.mProgressView = Utils.findRequiredViewAsType(source, R.id.cpv_baby_attend, "field 'mProgressView'", CircleProgressView.class);
        target.mTvReachDayNum = Utils.findRequiredViewAsType(source, R.id.tv_baby_attend_reach_day_num, "field 'mTvReachDayNum'", TextView.class);
        target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.wcl_baby_attend, "field 'mCalendarView'", WeekCalenderLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_baby_attend, "field 'mRecyclerView'", RecyclerView.class);
        target.mStatefulLayout = Utils.findRequiredViewAsType(source, R.id.sfl_baby_attend, "field 'mStatefulLayout'", StatefulLayout.class);

        // The back button has no field in the activity; it is kept only in viewCommonBack so
        // unbind can detach its listener.
        View viewBack = Utils.findRequiredView(source, R.id.common_back, "method 'viewOnclick'");
        viewCommonBack = viewBack;
        viewBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewOnclick(v);
            }
        });
    }

    @Override
    public void unbind() {
        BabyAttendActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else marks these bindings as spent, which is what makes
        // a repeated unbind throw.
        this.target = null;

        target.mTvTitle = null;
        target.mTvRight = null;
        target.mProgressView = null;
        target.mTvReachDayNum = null;
        target.mCalendarView = null;
        target.mRecyclerView = null;
        target.mStatefulLayout = null;

        viewCommonRight.setOnClickListener(null);
        viewCommonRight = null;
        viewCommonBack.setOnClickListener(null);
        viewCommonBack = null;
    }
}
