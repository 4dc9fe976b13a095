/*
 * Holds the app's NotificationManager and, on Android O and later, creates a default channel in
 * the constructor; an instance then cancels notifications by id. Static helpers check the app-wide
 * notification switch and a single channel's state, and open the system notification settings for
 * this app. Each static helper takes its own Context and needs no instance.
 */
package com.meltenex.pkdg.util.notify;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * <pre>
 *     desc   : 通知工具：通知开关、通知渠道、取消通知
 * </pre>
 */
public class NotificationUtils {

    /* 默认通知渠道 */
    private static final String CHANNEL_ID = "default";
    /**
     * The channel name shown to users in the system settings.
     */
    private static final String CHANNEL_NAME = "Default_Channel";

    private final NotificationManager mManager;

    /**
     * Android O 及以上创建默认通知渠道（已存在时不变）
     */
    public NotificationUtils(Context context) {
        mManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Default importance lets the channel make sound without appearing as a heads-up
            // popup.
            mManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    /**
     * 取消指定id的通知
     */
    public void clearNotificationById(int id) {
        // cancel(int) matches only this app's notifications posted with this id and no tag.
        mManager.cancel(id);
    }

    /**
     * 应用通知是否开启
     */
    public static boolean isNotificationEnabled(Context context) {
        // Reflects the app-wide switch only; a single channel turned off does not make this false.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * 指定通知渠道是否开启，渠道不存在时为 false（Android O 及以上调用）
     */
    public static boolean checkNotificationsChannelEnabled(Context context, String channelId) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // getNotificationChannel exists only from API 26, so calling this helper on older versions
        // fails.
        NotificationChannel channel = manager.getNotificationChannel(channelId);
        // IMPORTANCE_NONE is what a channel reports when the user has switched it off.
        return channel != null && channel.getImportance() != NotificationManager.IMPORTANCE_NONE;
    }

    /**
     * 打开本应用的通知设置
     */
    public static void toNotificationSetting(Context context) {
        Intent intent;
        // O and later open the per-app notification screen named by the package extra; older
        // versions open the general app details page addressed by a package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
        }
        // 可能用 ApplicationContext 启动
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // NEW_TASK, added above, lets a non-activity context start the settings screen.
        context.startActivity(intent);
    }
}
