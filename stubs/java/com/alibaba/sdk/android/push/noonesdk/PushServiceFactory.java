// Stand-in for Aliyun push's PushServiceFactory (com.alibaba.sdk.android.push.noonesdk), which no
// registry serves: hands out the one CloudPushService.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;

public class PushServiceFactory {

    private static final CloudPushService PUSH_SERVICE = new CloudPushService();

    /**
     * 初始化：替身没有要连接的推送云，设备号在 register 时生成
     */
    public static void init(Context context) {
    }

    public static CloudPushService getCloudPushService() {
        return PUSH_SERVICE;
    }
}
