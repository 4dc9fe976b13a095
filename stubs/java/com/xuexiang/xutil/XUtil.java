// Stand-in for XUtil's entry class (com.xuexiang.xutil), which no registry serves: keeps the
// application context for the other xutil helpers and tracks the open activities so
// ClickUtils.exitBy2Click can close the app.
package com.xuexiang.xutil;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class XUtil {

    private static Application sContext;
    private static final List<Activity> sActivities = new ArrayList<>();

    private XUtil() {
    }

    /**
     * 初始化，AppApplication.onCreate 中最先调用
     */
    public static void init(Application application) {
        sContext = application;
        sActivities.clear();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                sActivities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                sActivities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /**
     * Before XUtil.init has run, this stub returns null. XUtil's own getContext throws instead,
     * asking for init to be called in the Application first.
     */
    public static Context getContext() {
        return sContext;
    }

    /**
     * 退出应用：关闭所有打开的界面
     */
    public static void exitApp() {
        for (Activity activity : new ArrayList<>(sActivities)) {
            activity.finish();
        }
    }
}
