// Stand-in for XUtil's DeviceUtils (com.xuexiang.xutil.system), which no registry serves: the
// device maker and product name from android.os.Build.
package com.xuexiang.xutil.system;

import android.os.Build;

public final class DeviceUtils {

    private DeviceUtils() {
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getProduct() {
        return Build.PRODUCT;
    }
}
