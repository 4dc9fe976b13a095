// Stand-in for Aliyun push's CloudPushService (com.alibaba.sdk.android.push), which no registry
// serves. The push cloud is an outside service that is not rebuilt: register makes (once per
// install, kept in the default SharedPreferences) or loads the device id and answers it; the
// alias calls answer onSuccess at once.
package com.alibaba.sdk.android.push;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class CloudPushService {

    private static final String KEY_DEVICE_ID = "push_device_id";

    private String mDeviceId;

    /**
     * 注册推送通道，成功时返回设备号
     */
    public void register(Context context, CommonCallback callback) {
        SharedPreferences sp = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        String deviceId = sp.getString(KEY_DEVICE_ID, null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(KEY_DEVICE_ID, deviceId).apply();
        }
        mDeviceId = deviceId;
        callback.onSuccess(deviceId);
    }

    /**
     * 设备号，register 之前为 null
     */
    public String getDeviceId() {
        return mDeviceId;
    }

    public void addAlias(String alias, CommonCallback callback) {
        callback.onSuccess(alias);
    }

    public void removeAlias(String alias, CommonCallback callback) {
        callback.onSuccess(alias);
    }
}
