// Stand-in for XUtil's StringUtils (com.xuexiang.xutil.common), which no registry serves: the
// integer check and parse used for the baby's height and weight.
package com.xuexiang.xutil.common;

public final class StringUtils {

    private StringUtils() {
    }

    /**
     * 是否为整数文本（可带正负号）
     */
    public static boolean isInteger(String str) {
        return str != null && str.matches("[-+]?\\d+");
    }

    /**
     * 转为 int，失败时返回默认值
     */
    public static int toInt(String str, int defaultValue) {
        try {
            return Integer.parseInt(str);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
