/*
 * Plays a class monitor stream in a VideoView. startPlayActivity puts the URL and channel name
 * into the intent. init reads them back, shows the channel as the title with a connecting message,
 * and starts playback. The state text disappears once the player is prepared and comes back with
 * an error message if playback fails.
 */
package com.meltenex.pkdg.ui.monitor;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.mvp.BaseMvpActivity;

/**
 * 班级监控直播：标题为通道名，用 VideoView 播放监控地址；
 * 监控云的 appKey、accessToken 只有它自己的播放器才用得到，这里不需要
 */
public class MonitorPlayActivity extends BaseMvpActivity {

    @BindView(R.id.common_title)
    TextView mTvTitle;
    @BindView(R.id.vv_monitor_play)
    VideoView mVideoView;
    @BindView(R.id.tv_monitor_play_state)
    TextView mTvState;

    public static void startPlayActivity(Context context, String appKey, String accessToken, String url, String channelName) {
        Intent intent = new Intent(context, MonitorPlayActivity.class);
        // These extra keys must match the ones init reads back.
        intent.putExtra("url", url);
        intent.putExtra("channel_name", channelName);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_monitor_play;
    }

    @Override
    public void init() {
        mTvTitle.setText(getIntent().getStringExtra("channel_name"));
        mTvState.setText("正在连接...");
        mVideoView.setOnPreparedListener(mp -> mTvState.setVisibility(View.GONE));
        //播放器打不开这个地址（如监控云的私有协议）时提示，不弹系统的错误框
        mVideoView.setOnErrorListener((mp, what, extra) -> {
            mTvState.setVisibility(View.VISIBLE);
            mTvState.setText("无法播放该监控视频");
            // Returning true marks the error as handled, so VideoView neither shows its own dialog
            // nor calls a completion listener.
            return true;
        });
        mVideoView.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
        mVideoView.start();
    }

    @OnClick(R.id.common_back)
    public void viewOnclick(View view) {
        finish();
    }
}
