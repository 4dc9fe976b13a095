/*
 * Checks and converts EditText contents: phone format, blank text and integer text.
 */
package com.meltenex.pkdg.util.custom.str;

import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * <pre>
 *     desc   : 输入框内容校验
 * </pre>
 */
public class InputValidatorUtils {

    /* 手机号：1开头的11位数字 */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    /**
     * 手机号是否正确
     */
    public static boolean isPhoneValid(EditText editText) {
        // The whole text must match, so leading spaces or a +86 prefix fail.
        return PHONE.matcher(editText.getText().toString()).matches();
    }

    /**
     * 输入内容是否为空（只有空白字符也算空）
     */
    public static boolean inputIsEmpty(EditText editText) {
        return StringUtils.isBlank(editText.getText());
    }

    /**
     * 输入内容转为整数文字，空或非整数时为 "0"，如 "0120" 得到 "120"
     */
    public static String strToIntStr(EditText editText) {
        try {
            // Trimmed before parsing; text outside the int range, such as 3000000000, throws and
            // also gives 0.
            return String.valueOf(Integer.parseInt(editText.getText().toString().trim()));
        } catch (NumberFormatException e) {
            return "0";
        }
    }
}
