package com.meltenex.pkdg.util.down;

/**
 * <pre>
 *     desc   : 倒计时时长
 * </pre>
 */
public enum DownTimerEnum {

    /* 一分钟 */
    OneMinute(60);

    /* 秒数 */
    private final int seconds;

    DownTimerEnum(int seconds) {
        this.seconds = seconds;
    }

    public int getSeconds() {
        return seconds;
    }
}
