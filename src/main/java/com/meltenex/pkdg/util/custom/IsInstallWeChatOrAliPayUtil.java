/*
 * Checks whether the WeChat or Alipay app is installed by asking the package manager about its
 * package name; both public methods share one lookup helper.
 */
package com.meltenex.pkdg.util.custom;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * <pre>
 *     desc   : 判断是否安装微信、支付宝
 * </pre>
 */
public class IsInstallWeChatOrAliPayUtil {

    /* 微信包名 */
    private static final String PACKAGE_WE_CHAT = "com.tencent.mm";

    /* 支付宝包名 */
    private static final String PACKAGE_ALI_PAY = "com.eg.android.AlipayGphone";

    /**
     * 是否安装微信
     */
    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, PACKAGE_WE_CHAT);
    }

    /**
     * 是否安装支付宝
     */
    public static boolean checkAliPayInstalled(Context context) {
        return isInstalled(context, PACKAGE_ALI_PAY);
    }

    /**
     * getPackageInfo throws NameNotFoundException for an unknown package, which becomes false;
     * flag 0 asks for no extra details.
     */
    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
