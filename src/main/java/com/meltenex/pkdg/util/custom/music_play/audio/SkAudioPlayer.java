/*
 * Plays one audio source at a time with a MediaPlayer and reports to a listener. setDataSource
 * must come before start, which discards any earlier player and prepares asynchronously. Once
 * prepared, it takes transient audio focus, starts playback and posts progress on the main looper
 * every 500 ms. Completion, errors, stop and loss of focus all pass through release, which cancels
 * progress, frees the player and gives focus back.
 */
package com.meltenex.pkdg.util.custom.music_play.audio;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

/**
 * <pre>
 *     desc   : 音频播放，基于 MediaPlayer
 * </pre>
 */
public class SkAudioPlayer {

    /* 进度回调间隔（毫秒） */
    private static final long PROGRESS_INTERVAL = 500;

    private final AudioManager mAudioManager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private MediaPlayer mPlayer;
    private String mDataSource;
    private SkOnPlayListener mListener;

    /* 失去音频焦点时打断播放 */
    private final AudioManager.OnAudioFocusChangeListener mFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            // Focus-loss codes are negative (loss, transient loss, may duck), so any of them stops
            // playback and fires onInterrupt through stop; gains are ignored.
            if (focusChange < 0 && isPlaying()) {
                stop();
            }
        }
    };

    /* 定时回调播放进度 */
    private final Runnable mProgressRunnable = new Runnable() {
        @Override
        public void run() {
            // Stops rescheduling itself once the player is gone or paused, so the loop ends on its
            // own after release or completion.
            if (mPlayer != null && mPlayer.isPlaying()) {
                if (mListener != null) {
                    mListener.onPlaying(mPlayer.getCurrentPosition());
                }
                mHandler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    public SkAudioPlayer(Context context) {
        mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public void setOnPlayListener(SkOnPlayListener listener) {
        mListener = listener;
    }

    /**
     * 本地路径或网络地址
     */
    public void setDataSource(String path) {
        mDataSource = path;
    }

    /**
     * 开始播放
     * @param streamType 音频流类型，如 AudioManager.STREAM_MUSIC
     */
    public void start(int streamType) {
        // Releasing first keeps at most one MediaPlayer alive and cancels the previous progress
        // loop and focus.
        release();
        mPlayer = new MediaPlayer();
        mPlayer.setAudioStreamType(streamType);
        mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mAudioManager.requestAudioFocus(mFocusListener, streamType, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                mp.start();
                if (mListener != null) {
                    mListener.onPrepared();
                }
                mHandler.post(mProgressRunnable);
            }
        });
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                release();
                if (mListener != null) {
                    mListener.onCompletion();
                }
            }
        });
        mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                release();
                if (mListener != null) {
                    mListener.onError("播放出错 what=" + what + " extra=" + extra);
                }
                // Returning true marks the error as handled, so MediaPlayer does not follow it
                // with onCompletion; the player has already been released here.
                return true;
            }
        });
        try {
            mPlayer.setDataSource(mDataSource);
            mPlayer.prepareAsync();
        } catch (Exception e) {
            // setDataSource or prepareAsync can throw for a source they cannot open; a null
            // message becomes the text null through String.valueOf.
            release();
            if (mListener != null) {
                mListener.onError(String.valueOf(e.getMessage()));
            }
        }
    }

    public boolean isPlaying() {
        return mPlayer != null && mPlayer.isPlaying();
    }

    /**
     * 音频总时长（毫秒），未准备好时为0
     */
    public long getDuration() {
        // Returns 0 whenever the player is not currently playing, including while preparing or
        // after release.
        return isPlaying() ? mPlayer.getDuration() : 0;
    }

    /**
     * 停止播放
     */
    public void stop() {
        // Read before release, because release nulls mPlayer and isPlaying would then be false;
        // onInterrupt fires only if audio was actually playing.
        boolean playing = isPlaying();
        release();
        if (playing && mListener != null) {
            mListener.onInterrupt();
        }
    }

    private void release() {
        mHandler.removeCallbacks(mProgressRunnable);
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
            // Focus is abandoned only when a player existed, so a second call only removes
            // callbacks.
            mAudioManager.abandonAudioFocus(mFocusListener);
        }
    }
}
