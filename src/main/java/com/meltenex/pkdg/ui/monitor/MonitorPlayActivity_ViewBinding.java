/*
 * Connects MonitorPlayActivity to its views. It fills the title, video and state fields from the
 * layout and routes back-button taps to viewOnclick through a DebouncingOnClickListener. unbind
 * nulls those fields, detaches the listener and may run only once.
 */
package com.meltenex.pkdg.ui.monitor;

import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltenex.pkdg.R;

/**
 * Binds the views and click handlers that MonitorPlayActivity declares, and releases them in
 * unbind.
 */
public class MonitorPlayActivity_ViewBinding implements Unbinder {
    private MonitorPlayActivity target;

    private View viewCommonBack;

    public MonitorPlayActivity_ViewBinding(MonitorPlayActivity target) {
        // The one-argument form binds against the activity's whole window, so the content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public MonitorPlayActivity_ViewBinding(final MonitorPlayActivity target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTvTitle'", TextView.class);
        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.vv_monitor_play, "field 'mVideoView'", VideoView.class);
        target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_monitor_play_state, "field 'mTvState'", TextView.class);

        viewCommonBack = Utils.findRequiredView(source, R.id.common_back, "method 'viewOnclick'");
        // The back view is kept in a field only so that unbind can remove this listener, which
        // holds the activity through target.
        viewCommonBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewOnclick(v);
            }
        });
    }

    @Override
    public void unbind() {
        MonitorPlayActivity target = this.target;
        // target is nulled on the first call, so a repeated unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mVideoView = null;
        target.mTvState = null;

        viewCommonBack.setOnClickListener(null);
        viewCommonBack = null;
    }
}
