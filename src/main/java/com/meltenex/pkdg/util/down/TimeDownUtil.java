/*
 * A single shared countdown driven by a main-looper handler. startDownTimer cancels any pending
 * tick, loads the enum's seconds, reports them at once and posts the tick one second later. Each
 * tick counts down by one and either reports the new count and reposts itself or, at zero, calls
 * timeEnd. endTimer removes the pending tick without any callback, and the listener is read at
 * each tick, so replacing it redirects the later calls.
 */
package com.meltenex.pkdg.util.down;

import android.os.Handler;
import android.os.Looper;

/**
 * <pre>
 *     desc   : 验证码倒计时，全局一个实例
 * </pre>
 */
public class TimeDownUtil {

    private static final TimeDownUtil sInstance = new TimeDownUtil();

    /**
     * The main looper makes every listener call run on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private TimerDownListener mTimerDownListener;

    /* 剩余秒数 */
    private int mSecond;

    /* 每秒执行一次 */
    private final Runnable mTickRunnable = new Runnable() {
        @Override
        public void run() {
            // For OneMinute: 60 is reported at start, ticks report 59 down to 1, and the 60th tick
            // reaches 0 and calls timeEnd 60 s after start.
            mSecond--;
            if (mSecond > 0) {
                if (mTimerDownListener != null) {
                    mTimerDownListener.tiemChange(mSecond);
                }
                mHandler.postDelayed(this, 1000);
            } else if (mTimerDownListener != null) {
                mTimerDownListener.timeEnd();
            }
        }
    };

    private TimeDownUtil() {
    }

    public static TimeDownUtil getInstance() {
        return sInstance;
    }

    /**
     * 设置回调，替换之前的回调
     */
    public void setTimerDownListener(TimerDownListener timerDownListener) {
        mTimerDownListener = timerDownListener;
    }

    /**
     * 开始倒计时，正在进行的倒计时重新开始
     */
    public void startDownTimer(DownTimerEnum downTimerEnum) {
        // Removing first keeps two tick chains from running at once when a countdown is restarted.
        mHandler.removeCallbacks(mTickRunnable);
        mSecond = downTimerEnum.getSeconds();
        if (mTimerDownListener != null) {
            mTimerDownListener.tiemChange(mSecond);
        }
        mHandler.postDelayed(mTickRunnable, 1000);
    }

    /**
     * 停止倒计时，不回调 timeEnd
     */
    public void endTimer() {
        mHandler.removeCallbacks(mTickRunnable);
    }
}
