/*
 * Plays one audio file in a centered dialog, showing its duration, a progress bar and a pair of
 * start/stop buttons, only one of which is clickable at a time. Settings pass through chainable
 * setters into fields that the overridden getters hand back to the base dialog, and
 * onSaveInstanceState and onCreate carry them across recreation. bindView wires the views, shows
 * the play panel and reads the duration at once with a throwaway MediaPlayer. Each start press
 * builds a fresh SkAudioPlayer whose callbacks drive the progress bar and reset the buttons. A
 * separate builder makes a download task whose listener fills the download panel and switches to
 * the play panel once a non-empty file exists at the target path.
 */
package com.meltenex.pkdg.util.custom.music_play;

import android.content.DialogInterface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.orhanobut.logger.Logger;
import com.meltenex.pkdg.R;
import com.meltenex.pkdg.util.custom.music_play.audio.SkAudioPlayer;
import com.meltenex.pkdg.util.custom.music_play.audio.SkOnPlayListener;
import com.meltenex.pkdg.util.custom.str.StringUtils;
import com.meltenex.pkdg.util.dialog.yc.fragment.BaseDialogFragment;
import com.meltenex.pkdg.widget.progress.CircleProgressView;
import com.meltenex.pkdg.widget.smartshow.SmartToast;

public class MusicPlayDialog extends BaseDialogFragment {


    private static final String KEY_HEIGHT = "bottom_height";
    private static final String KEY_DIM = "bottom_dim";
    private static final String KEY_CANCEL_OUTSIDE = "bottom_cancel_outside";
    private static final String KEY_AUDIO_URL = "bottom_audio_url";
    private static final String KEY_TYPE = "bottom_type";
    /**
     * These initializers call the base class getters through super, so the defaults come from
     * BaseDialogFragment, while the overrides below return these fields once the setters or a
     * restore change them.
     */
    private int mHeight = super.getHeight();
    private float mDimAmount = super.getDimAmount();
    private boolean mIsCancelOutside = false;
    private String mTag = super.getFragmentTag();
    /**
     * Empty by default, and onCreate also falls back to "" when the saved bundle has no URL, so
     * later code always gets a non-null path string.
     */
    private String mAudioPlayUrl = "";
    private FragmentManager mFragmentManager;
    private CircleProgressView mCpvDownloadBar;
    private TextView mTvDownloadTitle;
    private LinearLayout mLLDownload;
    private ImageView mIvCancel;



    private LinearLayout mLlPlay;

    private TextView mTvPlayStart;
    private TextView mTvPlayStop;
    private ProgressBar mProgressBar;
    private TextView mTvDuration;

    private SkAudioPlayer mSkAudioPlayer;
    private String mMAudioLocalPath;

    /**
     * show() with no argument uses the manager stored here, so dialogs built through this factory
     * can be shown without passing one again.
     */
    public static MusicPlayDialog create(FragmentManager fragmentManager) {
        MusicPlayDialog alertDialogFragment = new MusicPlayDialog();
        alertDialogFragment.setFragmentManager(fragmentManager);
        return alertDialogFragment;
    }

    public MusicPlayDialog setFragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setLocal(Local.CENTER);
        super.onCreate(savedInstanceState);
        // Height, dim amount, the cancel-outside flag, the audio URL and type survive recreation.
        if (null != savedInstanceState) {
            mHeight = savedInstanceState.getInt(KEY_HEIGHT);
            mDimAmount = savedInstanceState.getFloat(KEY_DIM);
            mIsCancelOutside = savedInstanceState.getBoolean(KEY_CANCEL_OUTSIDE);
            mAudioPlayUrl = savedInstanceState.getString(KEY_AUDIO_URL, "");
            // type is restored next to the URL because setAudioPlayUrl sets both together.
            type = savedInstanceState.getInt(KEY_TYPE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These keys must match the ones read in onCreate, or a recreated dialog falls back to
        // zero, false or "" values.
        outState.putInt(KEY_HEIGHT, mHeight);
        outState.putFloat(KEY_DIM, mDimAmount);
        outState.putBoolean(KEY_CANCEL_OUTSIDE, mIsCancelOutside);
        outState.putString(KEY_AUDIO_URL, mAudioPlayUrl);
        outState.putInt(KEY_TYPE, type);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void bindView(View view) {

        mLLDownload = view.findViewById(R.id.ll_music_play_dialog_download);
        mCpvDownloadBar = view.findViewById(R.id.cpv_music_play_dialog_download);
        mTvDownloadTitle = view.findViewById(R.id.tv_music_play_dialog_download_title);
        mIvCancel = view.findViewById(R.id.iv_music_play_dialog_cancel);

        mLlPlay = view.findViewById(R.id.ll_music_play_dialog_play);
        mTvPlayStart = view.findViewById(R.id.tv_music_play_dialog_play_start);
        mTvPlayStop = view.findViewById(R.id.tv_music_play_dialog_play_stop);
        mProgressBar = view.findViewById(R.id.pb_music_play_dialog_play);
        mTvDuration = view.findViewById(R.id.tv_music_play_dialog_play_duration);


        // clearAllTaskData is called on the FileDownloader singleton, so it clears task data for
        // every download, not just one started by this dialog.
        mIvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FileDownloader.getImpl().clearAllTaskData();
                stopPlayer();
                dismissDialogFragment();
            }
        });
        mTvPlayStop.setSelected(false);
        mTvPlayStart.setSelected(true);
        mTvPlayStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Start is disabled right away, so another player cannot be built until stop,
                // completion or an error re-enables it.
                setStopBtnIsTrue();
                initSkAudioPlay();
            }
        });
        mTvPlayStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPlayBtnIsTrue();
                stopPlayer();
            }
        });

        // Swallow the back key so the dialog can only be closed with the cancel button
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    return true;
                } else {
                    return false;
                }
            }
        });

        // The given URL is used as the local path as it is: both the duration lookup and
        // SkAudioPlayer read from this string.
        mMAudioLocalPath = mAudioPlayUrl;
        mLlPlay.setVisibility(View.VISIBLE);
        mLLDownload.setVisibility(View.GONE);

        // getAudioDurationTwo prepares a MediaPlayer synchronously on the calling thread, and it
        // returns "" if the source cannot be read or reports zero length.
        mTvDuration.setText(getAudioDurationTwo(mMAudioLocalPath));
        setPlayBtnIsTrue();
    }

    /**
     * Builds a new player on every call, attaches the listener and starts playback on the music
     * stream; the listener updates views from the player's callbacks.
     */
    private void initSkAudioPlay() {
        mSkAudioPlayer = new SkAudioPlayer(getActivity());
        mSkAudioPlayer.setOnPlayListener(new SkOnPlayListener() {
            @Override
            public void onPrepared() {
                Log.d("add_task", "onPrepared: ");
            }

            @Override
            public void onCompletion() {
                Log.d("add_task", "onCompletion: ");
                // On completion the buttons go back to the play state and the bar resets to 0 out
                // of 100, ready for the next start.
                setPlayBtnIsTrue();
                changeAudioProgress(100, 0);
            }

            @Override
            public void onInterrupt() {
                Log.d("add_task", "onInterrupt: ");
            }

            @Override
            public void onError(String message) {
                // After an error, start becomes clickable again so the user can retry, and a
                // warning toast is shown.
                setPlayBtnIsTrue();
                SmartToast.warning("语音播放失败");
                Log.d("add_task", "onError: ");
            }

            @Override
            public void onPlaying(long position) {
                // Skipping a zero duration avoids division by zero. For example, position 45000 ms
                // of a 180000 ms track gives 45000*100/180000 = 25 percent.
                if (mSkAudioPlayer.getDuration() != 0) {
                    int progress = (int) (position * 100 / mSkAudioPlayer.getDuration());
                    changeAudioProgress(100, progress);
                }
                Log.d("add_task", "onPlaying:-var1-> " + position + "<----->" + mSkAudioPlayer.getDuration());
            }
        });
        mSkAudioPlayer.setDataSource(mMAudioLocalPath);
        mSkAudioPlayer.start(AudioManager.STREAM_MUSIC);
    }

    /**
     * Does nothing if start was never pressed (player null) or playback has ended; any exception
     * from stop is printed and swallowed.
     */
    private void stopPlayer() {
        try {
            if (mSkAudioPlayer != null && mSkAudioPlayer.isPlaying()) {
                mSkAudioPlayer.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts the pair in the play state: start is selected and clickable, stop is neither.
     * setStopBtnIsTrue below does the reverse.
     */
    private void setPlayBtnIsTrue() {
        if (mTvPlayStart != null) {
            mTvPlayStart.setClickable(true);
            mTvPlayStart.setSelected(true);
            mTvPlayStop.setClickable(false);
            mTvPlayStop.setSelected(false);
        }
    }

    private void setStopBtnIsTrue() {
        mTvPlayStart.setClickable(false);
        mTvPlayStart.setSelected(false);
        mTvPlayStop.setClickable(true);
        mTvPlayStop.setSelected(true);
    }

    /**
     * Every shown caller passes max 100, so progress is a percentage; progress is set before max
     * on each call.
     */
    private void changeAudioProgress(int max, int progress) {
        if (mProgressBar != null) {
            mProgressBar.setProgress(progress);
            mProgressBar.setMax(max);
        }
    }

    /**
     * The base dialog reads this flag to decide whether touches outside close it; it defaults to
     * false.
     */
    @Override
    protected boolean isCancel() {
        return mIsCancelOutside;
    }

    public MusicPlayDialog setCancelOutside(boolean cancel) {
        mIsCancelOutside = cancel;
        return this;
    }

    /**
     * Stores the URL that bindView will read, so it must be set before the dialog's view is
     * created.
     */
    public MusicPlayDialog setAudioPlayUrl(String url, int type) {
        mAudioPlayUrl = url;
        this.type = type;
        return this;
    }

    public MusicPlayDialog setTag(String tag) {
        mTag = tag;
        return this;
    }

    public MusicPlayDialog setDimAmount(float dimAmount) {
        mDimAmount = dimAmount;
        return this;
    }

    public MusicPlayDialog setHeight(int height) {
        mHeight = height;
        return this;
    }

    @Override
    public float getDimAmount() {
        return mDimAmount;
    }

    @Override
    public int getHeight() {
        return mHeight;
    }

    @Override
    public String getFragmentTag() {
        return mTag;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.music_play_dialog;
    }

    public BaseDialogFragment show() {
        show(mFragmentManager);
        return this;
    }

    /**
     * Static and delegates to the base class's static dismissDialog, so it needs no instance
     * reference.
     */
    public static void dismissDialogFragment() {
        dismissDialog();
    }

    int type;


    /**
     * Only builds and configures the task; the caller must start it. Progress callbacks are
     * limited to at least 1000 ms apart, and the file is written to loadLocalPath as a file path
     * (the false flag).
     */
    private BaseDownloadTask createDownloadTask(String url, final String loadLocalPath) {
        Logger.d("音频下载路径-->" + loadLocalPath);
        return FileDownloader.getImpl().create(url)
                .setPath(loadLocalPath, false)
                .setCallbackProgressTimes(300)
                .setMinIntervalUpdateSpeed(400)
                .setCallbackProgressTimes(10)
                .setCallbackProgressMinInterval(1000)
                .setListener(new FileDownloadListener() {


                    @Override
                    protected void warn(BaseDownloadTask task) {
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }


                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }


                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // Computed in double to avoid integer truncation before scaling. For
                        // example, 512 of 2048 bytes gives 0.25*100 = 25.
                        int percent = (int) (((double) soFarBytes / totalBytes) * 100);
                        Logger.d("下载进度-percent->" + percent + "<----soFarBytes---->" + soFarBytes + "<----totalBytes---->" + totalBytes);
                        if (mCpvDownloadBar != null) {
                            mCpvDownloadBar.setProgress(percent);
                        }
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        // The download counts as successful only if the file exists with non-zero
                        // size; otherwise the download panel stays up with a failure message.
                        if (StringUtils.fileExistsAndSizeGreaterThanZero(loadLocalPath)) {
                            if (mTvDownloadTitle != null) {
                                mTvDownloadTitle.setText("下载成功");
                            }
                            if (mLLDownload != null) {
                                mLLDownload.setVisibility(View.GONE);
                                mCpvDownloadBar.setProgress(0.0F);
                            }
                            if (mLlPlay != null) {
                                mLlPlay.setVisibility(View.VISIBLE);
                                // The duration is read again from the downloaded file, since
                                // bindView measured it from the original path.
                                mTvDuration.setText(getAudioDurationTwo(loadLocalPath));
                            }
                        } else {
                            if (mLLDownload != null) {
                                mLLDownload.setVisibility(View.VISIBLE);
                                mTvDownloadTitle.setText("加载失败");
                                mCpvDownloadBar.setEndProgress(0.0F);
                            }
                        }
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        // On error the download panel comes back with a retry message and the play
                        // panel is hidden with its progress cleared.
                        if (mLLDownload != null) {
                            mLLDownload.setVisibility(View.VISIBLE);
                            mTvDownloadTitle.setText("加载失败点击重试");
                            mCpvDownloadBar.setEndProgress(0.0F);
                        }
                        if (mLlPlay != null) {
                            mLlPlay.setVisibility(View.GONE);
                            mProgressBar.setProgress(0);
                        }
                    }

                });
    }

    /**
     * Always releases the temporary player in finally, and returns "" for a zero duration or any
     * exception during setDataSource or prepare.
     */
    private String getAudioDurationTwo(String audioPath) {
        long mTimeFloat = 0;
        String videoTime = "";
        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setDataSource(audioPath);
            mp.prepare();
            mTimeFloat = mp.getDuration();
            if (mTimeFloat != 0) {
                videoTime = timeParse(mTimeFloat);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            mp.release();
        }

        return videoTime;
    }

    /**
     * Rounds to whole seconds first. For example, 125400 ms becomes 125 s, which is 2 minutes and
     * 5 seconds, giving "02:05". Minutes are not capped, so 3600000 ms gives "60:00".
     */
    private String timeParse(long duration) {
        String time;
        long minute = Math.round((float) duration / 1000) / 60;
        long seconds = Math.round((float) duration / 1000) % 60;
        time = minute < 10 ? "0" + minute + ":" : minute + ":";
        time += seconds < 10 ? "0" + seconds : seconds;
        return time;
    }
}
