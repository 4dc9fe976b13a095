package com.meltenex.pkdg.util.down;

/**
 * <pre>
 *     desc   : 倒计时回调，均在主线程
 * </pre>
 */
public interface TimerDownListener {

    /**
     * 剩余秒数变化，开始时先回调总秒数，之后每秒减一
     */
    void tiemChange(int second);

    /**
     * 倒计时结束
     */
    void timeEnd();
}
