package com.meltenex.pkdg.util.custom.music_play.audio;

/**
 * <pre>
 *     desc   : 音频播放回调，均在主线程
 * </pre>
 */
public interface SkOnPlayListener {

    /**
     * 准备完成，开始播放
     */
    void onPrepared();

    /**
     * 播放完成
     */
    void onCompletion();

    /**
     * 播放被打断（调用 stop 或失去音频焦点）
     */
    void onInterrupt();

    /**
     * 播放出错
     */
    void onError(String message);

    /**
     * 播放进度
     * @param position 当前位置（毫秒）
     */
    void onPlaying(long position);
}
