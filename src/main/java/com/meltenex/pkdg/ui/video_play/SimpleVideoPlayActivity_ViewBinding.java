/*
 * Connects SimpleVideoPlayActivity to its layout. It assigns the title, video, cover and intro
 * views to the activity's fields and routes back-button taps through a DebouncingOnClickListener
 * to viewOnclick. unbind reverses each of these steps and refuses to run twice.
 */
package com.meltenex.pkdg.ui.video_play;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltenex.pkdg.R;

/**
 * Binds the views and click handlers that SimpleVideoPlayActivity declares, and releases them in
 * unbind.
 */
public class SimpleVideoPlayActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind; the check on it stops a second release.
     */
    private SimpleVideoPlayActivity target;

    private View viewCommonBack;

    public SimpleVideoPlayActivity_ViewBinding(SimpleVideoPlayActivity target) {
        // Binds against the decor view, so the activity must have set its content view before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public SimpleVideoPlayActivity_ViewBinding(final SimpleVideoPlayActivity target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTvTitle'", TextView.class);
        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.vv_simple_video_play, "field 'mVideoView'", VideoView.class);
        target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_simple_video_play_img, "field 'mIvImg'", ImageView.class);
        target.mTvIntro = Utils.findRequiredViewAsType(source, R.id.tv_simple_video_play_intro, "field 'mTvIntro'", TextView.class);

        // Kept so that unbind can clear the listener, whose anonymous class holds the activity
        // through target.
        viewCommonBack = Utils.findRequiredView(source, R.id.common_back, "method 'viewOnclick'");
        viewCommonBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewOnclick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SimpleVideoPlayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mVideoView = null;
        target.mIvImg = null;
        target.mTvIntro = null;

        viewCommonBack.setOnClickListener(null);
        viewCommonBack = null;
    }
}
