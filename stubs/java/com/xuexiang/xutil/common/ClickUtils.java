// Stand-in for XUtil's ClickUtils (com.xuexiang.xutil.common), which no registry serves: drops a
// quick second tap on the same view, and closes the app on a second back press within 2 s.
package com.xuexiang.xutil.common;

import android.os.SystemClock;
import android.view.View;

import com.xuexiang.xutil.XUtil;
import com.xuexiang.xutil.tip.ToastUtils;

public final class ClickUtils {

    private static final long DOUBLE_CLICK_INTERVAL = 1000;
    private static final long EXIT_INTERVAL = 2000;

    // 初值取负的间隔，第一次点击/返回不会被当成第二次
    private static long sLastClickTime = -DOUBLE_CLICK_INTERVAL;
    private static int sLastClickViewId;
    private static long sLastBackTime = -EXIT_INTERVAL;

    private ClickUtils() {
    }

    /**
     * 同一个控件在 1 秒内的第二次点击返回 true
     */
    public static boolean isFastDoubleClick(View view) {
        long now = SystemClock.elapsedRealtime();
        boolean fast = view.getId() == sLastClickViewId && now - sLastClickTime < DOUBLE_CLICK_INTERVAL;
        sLastClickTime = now;
        sLastClickViewId = view.getId();
        return fast;
    }

    /**
     * 再按一次退出程序
     */
    public static void exitBy2Click() {
        long now = SystemClock.elapsedRealtime();
        if (now - sLastBackTime < EXIT_INTERVAL) {
            XUtil.exitApp();
        } else {
            sLastBackTime = now;
            ToastUtils.toast("再按一次退出程序");
        }
    }
}
