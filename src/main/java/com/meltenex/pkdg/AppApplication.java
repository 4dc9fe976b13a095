/*
 * Runs once at process start: stores the instance, sets up utilities, logging, dialogs and
 * downloads, then starts the Alibaba Cloud push channel only if the privacy flag is already saved.
 * initCloudChannel is public, so code outside onCreate can also start the channel. It initialises
 * the push factory before it registers.
 */
package com.meltenex.pkdg;

import android.app.Application;
import android.content.Context;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.kongzue.dialogx.DialogX;
import com.liulishuo.filedownloader.FileDownloader;
import com.meltenex.pkdg.common.Constant;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.xuexiang.xutil.XUtil;
import com.xuexiang.xutil.data.SPUtils;

/**
 * 应用入口，初始化各第三方库
 */
public class AppApplication extends Application {

    /**
     * Set in onCreate, so it is null before the Application object has been created.
     */
    private static AppApplication instance;

    /**
     * Returns whatever onCreate stored, which is null if this is called before that.
     */
    public static AppApplication from() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        XUtil.init(this);
        Logger.addLogAdapter(new AndroidLogAdapter());
        DialogX.init(this);
        FileDownloader.setup(this);
        // 同意隐私协议后才初始化推送
        if (SPUtils.getBoolean(SPUtils.getDefaultSharedPreferences(), Constant.USER_IS_READ_PRIVACY, false)) {
            // The flag defaults to false, so a fresh install starts no push until the flag has
            // been written.
            initCloudChannel(this);
        }
    }

    /**
     * 初始化阿里云推送通道
     */
    public void initCloudChannel(Context context) {
        PushServiceFactory.init(context);
        // Register must follow PushServiceFactory.init above. The callbacks only log the result. A
        // failure is not retried or recorded.
        PushServiceFactory.getCloudPushService().register(context, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                Logger.d("推送通道初始化成功-->" + response);
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Logger.d("推送通道初始化失败-->" + errorCode + " " + errorMessage);
            }
        });
    }
}
