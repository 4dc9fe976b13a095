/*
 * Shows a bottom sheet that records microphone audio to an AAC .m4a file in the cache directory
 * and passes its path to a listener. One button toggles recording, based on whether mRecorder is
 * null, while a timer redraws the elapsed time each second. A take is kept only if MediaRecorder
 * stopped cleanly after at least MIN_DURATION; the dialog is then dismissed before the callback.
 * Failed, short or abandoned takes delete their file. show uses the FragmentManager given to
 * create.
 */
package com.meltenex.pkdg.util.custom.record_audio;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.meltenex.pkdg.widget.smartshow.SmartToast;

import java.io.File;
import java.util.Locale;

/**
 * <pre>
 *     desc   : 底部录音弹框，点击按钮开始/停止录音，录音文件存放在缓存目录
 * </pre>
 */
public class RecordAudioBottomDialogFragment extends DialogFragment {

    /* 最短录音时长（毫秒） */
    private static final long MIN_DURATION = 1000;

    /**
     * Held only so the no-argument show can use it; set by create.
     */
    private FragmentManager mFragmentManager;
    private RecordAudioBottomDialogListener mRecordListener;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Non-null exactly while recording; the button click and onDestroyView both branch on it.
     */
    private MediaRecorder mRecorder;
    /**
     * Output file of the current attempt, deleted on any failure or discard.
     */
    private File mAudioFile;
    /**
     * elapsedRealtime at start, so the shown time and the length check ignore wall-clock changes.
     */
    private long mStartTime;

    private TextView mTvTime;
    private Button mBtnRecord;

    /* 每秒刷新录音时长 */
    private final Runnable mTimeRunnable = new Runnable() {
        @Override
        public void run() {
            // The first run is posted right after start and shows 00:00; it reposts itself until
            // releaseRecorder removes it.
            showTime(SystemClock.elapsedRealtime() - mStartTime);
            mHandler.postDelayed(this, 1000);
        }
    };

    public static RecordAudioBottomDialogFragment create(FragmentManager fragmentManager) {
        RecordAudioBottomDialogFragment dialog = new RecordAudioBottomDialogFragment();
        dialog.mFragmentManager = fragmentManager;
        return dialog;
    }

    public RecordAudioBottomDialogFragment setRecordListener(RecordAudioBottomDialogListener listener) {
        mRecordListener = listener;
        return this;
    }

    public RecordAudioBottomDialogFragment show() {
        show(mFragmentManager, "record_audio_dialog");
        return this;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(createContentView());
        // 录音中误触外部不关闭
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        return dialog;
    }

    private View createContentView() {
        int padding = dp(20);
        LinearLayout root = new LinearLayout(requireActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(requireActivity());
        title.setText("录制语音");
        title.setTextColor(Color.parseColor("#333333"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        root.addView(title);

        mTvTime = new TextView(requireActivity());
        mTvTime.setTextColor(Color.parseColor("#64BDDE"));
        mTvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        mTvTime.setPadding(0, padding, 0, padding);
        showTime(0);
        root.addView(mTvTime);

        mBtnRecord = new Button(requireActivity());
        mBtnRecord.setText("开始录音");
        mBtnRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRecorder == null) {
                    startRecord();
                } else {
                    stopRecord();
                }
            }
        });
        root.addView(mBtnRecord, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        TextView cancel = new TextView(requireActivity());
        cancel.setText("取消");
        cancel.setTextColor(Color.parseColor("#999999"));
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        cancel.setPadding(padding, padding, padding, 0);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        root.addView(cancel);
        return root;
    }

    private void startRecord() {
        // Each attempt gets a new file named by the current millisecond time, so earlier
        // recordings are not overwritten.
        File dir = new File(requireActivity().getCacheDir(), "record_audio");
        dir.mkdirs();
        mAudioFile = new File(dir, "record_" + System.currentTimeMillis() + ".m4a");
        mRecorder = new MediaRecorder();
        try {
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setOutputFile(mAudioFile.getAbsolutePath());
            mRecorder.prepare();
            mRecorder.start();
        } catch (Exception e) {
            // Any setup failure, such as a missing microphone permission, leaves no recorder, no
            // file and no timer running, and the button still reads start.
            releaseRecorder();
            deleteAudioFile();
            SmartToast.warning("录音失败，请检查录音权限");
            return;
        }
        mStartTime = SystemClock.elapsedRealtime();
        mHandler.post(mTimeRunnable);
        mBtnRecord.setText("停止录音");
    }

    private void stopRecord() {
        // Measured before releasing so the time taken by stop is not counted; e.g. stopping after
        // 800 ms gives 800 < 1000, and the file is dropped.
        long duration = SystemClock.elapsedRealtime() - mStartTime;
        boolean ok = releaseRecorder();
        mBtnRecord.setText("开始录音");
        showTime(0);
        // A failed stop and a too-short take both produce the same too-short warning.
        if (!ok || duration < MIN_DURATION) {
            deleteAudioFile();
            SmartToast.warning("录音时间太短");
            return;
        }
        String path = mAudioFile.getAbsolutePath();
        // Cleared so that no later deleteAudioFile call can remove the file handed to the
        // listener.
        mAudioFile = null;
        dismissAllowingStateLoss();
        if (mRecordListener != null) {
            mRecordListener.recordAudioSuccess(path);
        }
    }

    /**
     * 停止并释放录音，返回是否正常结束
     */
    private boolean releaseRecorder() {
        // The timer is cancelled even when no recorder exists; a null recorder reports false,
        // which stopRecord treats like a failed stop.
        mHandler.removeCallbacks(mTimeRunnable);
        if (mRecorder == null) {
            return false;
        }
        boolean ok = true;
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            // 录音时间过短时 stop 会抛出异常，文件无效
            ok = false;
        }
        // release runs whether or not stop threw, so the microphone is freed on this path before
        // the field is cleared.
        mRecorder.release();
        mRecorder = null;
        return ok;
    }

    private void deleteAudioFile() {
        if (mAudioFile != null) {
            mAudioFile.delete();
            mAudioFile = null;
        }
    }

    private void showTime(long millis) {
        long seconds = millis / 1000;
        // Minutes and seconds from whole seconds, e.g. 75300 ms gives 75 s and 01:15; minutes
        // above 99 simply widen the text.
        mTvTime.setText(String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60));
    }

    private int dp(int value) {
        // Rounds dp to the nearest pixel, e.g. 20 dp at density 2.625 is 52.5, plus 0.5, truncated
        // to 53.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void onDestroyView() {
        // 关闭弹框时仍在录音则丢弃
        if (mRecorder != null) {
            releaseRecorder();
            deleteAudioFile();
        }
        super.onDestroyView();
    }
}
