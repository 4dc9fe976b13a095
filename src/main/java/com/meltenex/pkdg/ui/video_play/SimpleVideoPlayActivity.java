/*
 * Plays one video from a URL given in the intent, with a title, a cover image shown until the
 * player is ready, and an optional intro text. init fills these from the extras, attaches a
 * MediaController for play and seek controls, and starts playback. The back button finishes the
 * activity.
 */
package com.meltenex.pkdg.ui.video_play;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.mvp.BaseMvpActivity;
import com.meltenex.pkdg.util.custom.GlideUtil;
import com.meltenex.pkdg.util.custom.str.StringUtils;

/**
 * 视频播放：extras video_play_url、video_play_img_url（封面，开始播放前显示）、video_play_title，
 * 可选 intro（视频简介）
 */
public class SimpleVideoPlayActivity extends BaseMvpActivity {

    @BindView(R.id.common_title)
    TextView mTvTitle;
    @BindView(R.id.vv_simple_video_play)
    VideoView mVideoView;
    @BindView(R.id.iv_simple_video_play_img)
    ImageView mIvImg;
    @BindView(R.id.tv_simple_video_play_intro)
    TextView mTvIntro;

    @Override
    protected int getContentView() {
        return R.layout.activity_simple_video_play;
    }

    @Override
    public void init() {
        mTvTitle.setText(getIntent().getStringExtra("video_play_title"));
        // A missing cover URL shows the default video image instead of leaving the view empty.
        GlideUtil.showImgImageViewNotNull(this, getIntent().getStringExtra("video_play_img_url"), mIvImg, R.mipmap.ic_v_default);

        String intro = getIntent().getStringExtra("intro");
        mTvIntro.setText(intro);
        // When isNotBlank rejects the intro, the view is set to GONE and takes no space in the
        // layout.
        mTvIntro.setVisibility(StringUtils.isNotBlank(intro) ? View.VISIBLE : View.GONE);

        MediaController mediaController = new MediaController(this);
        mVideoView.setMediaController(mediaController);
        //准备好后隐藏封面
        mVideoView.setOnPreparedListener(mp -> mIvImg.setVisibility(View.GONE));
        mVideoView.setVideoURI(Uri.parse(getIntent().getStringExtra("video_play_url")));
        // start may be called before preparation ends; VideoView begins playing once the source is
        // ready.
        mVideoView.start();
    }

    @OnClick(R.id.common_back)
    public void viewOnclick(View view) {
        finish();
    }
}
