/*
 * Keeps one process-wide list of open Activity instances in the order they were added. Pages can
 * be finished by exact class, all at once, or all except one class. Callers add each page when it
 * opens and remove it when it is destroyed. The finish methods take pages out of the list
 * themselves before calling finish.
 */
package com.meltenex.pkdg.util.custom.manage_app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : Activity管理，所有页面统一管理
 * </pre>
 */
public class AppAppActivityUtils {

    /**
     * Created eagerly with the class, so getManager returns this same instance on every call.
     */
    private static final AppAppActivityUtils sManager = new AppAppActivityUtils();

    /* 打开中的页面，按打开顺序 */
    private final List<Activity> mActivityList = new ArrayList<>();

    private AppAppActivityUtils() {
    }

    public static AppAppActivityUtils getManager() {
        return sManager;
    }

    /**
     * 添加页面
     */
    public void addActivity(Activity activity) {
        mActivityList.add(activity);
    }

    /**
     * 移除页面（页面销毁时调用）
     */
    public void removeActivity(Activity activity) {
        mActivityList.remove(activity);
    }

    /**
     * 关闭指定类的所有页面
     */
    public void finishActivity(Class<?> cls) {
        // Iterates a copy because removing from the list being looped over would throw
        // ConcurrentModificationException. The class test is exact, so subclasses of cls stay
        // open.
        for (Activity activity : new ArrayList<>(mActivityList)) {
            if (activity.getClass() == cls) {
                mActivityList.remove(activity);
                activity.finish();
            }
        }
    }

    /**
     * 关闭所有页面
     */
    public void finishAllActivity() {
        List<Activity> activities = new ArrayList<>(mActivityList);
        // Clearing first means the removeActivity calls that follow from each finish find nothing
        // and do nothing.
        mActivityList.clear();
        for (Activity activity : activities) {
            activity.finish();
        }
    }

    /**
     * 关闭除指定类以外的所有页面
     */
    public void finishAllActivityToIgnore(Class<?> cls) {
        for (Activity activity : new ArrayList<>(mActivityList)) {
            if (activity.getClass() != cls) {
                mActivityList.remove(activity);
                activity.finish();
            }
        }
    }
}
