/*
 * Null-tolerant checks on text and a file path, plus comma joining of a list.
 */
package com.meltenex.pkdg.util.custom.str;

import android.text.TextUtils;

import java.io.File;
import java.util.List;

/**
 * <pre>
 *     desc   : 字符串工具
 * </pre>
 */
public class StringUtils {

    /**
     * null 或长度为0
     */
    public static boolean isEmpty(CharSequence cs) {
        return cs == null || cs.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence cs) {
        return !isEmpty(cs);
    }

    /**
     * 全部都不为空时返回 true
     */
    public static boolean isNoneEmpty(CharSequence... css) {
        // With no arguments the loop never runs and the result is true.
        for (CharSequence cs : css) {
            if (isEmpty(cs)) {
                return false;
            }
        }
        return true;
    }

    /**
     * null、长度为0或只有空白字符
     */
    public static boolean isBlank(CharSequence cs) {
        // Null and empty text both skip the loop and count as blank. Character.isWhitespace
        // decides per char, so text of only tabs or newlines is blank too.
        if (cs != null) {
            for (int i = 0; i < cs.length(); i++) {
                if (!Character.isWhitespace(cs.charAt(i))) {
                    return false;
                }
            }
        }
        return true;
    }

    public static boolean isNotBlank(CharSequence cs) {
        return !isBlank(cs);
    }

    /**
     * 内容相同（两个都为 null 也算相同）
     */
    public static boolean equals(CharSequence cs1, CharSequence cs2) {
        return TextUtils.equals(cs1, cs2);
    }

    /**
     * 集合用逗号拼接，如 [a, b] 得到 "a,b"
     */
    public static String listToStr(List<String> list) {
        // An empty list gives an empty string; elements are joined with no spaces.
        return TextUtils.join(",", list);
    }

    /**
     * 文件存在且大小大于0
     */
    public static boolean fileExistsAndSizeGreaterThanZero(String path) {
        if (isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        // isFile rejects directories, and a zero-byte file returns false.
        return file.isFile() && file.length() > 0;
    }
}
