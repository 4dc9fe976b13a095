/*
 * Shows every message as a short Toast on the application context from XUtil; success, fail,
 * warning and waiting look identical because each calls the one private show method.
 */
package com.meltenex.pkdg.widget.smartshow;

import android.widget.Toast;

import com.xuexiang.xutil.XUtil;

/**
 * 全局短提示：用应用的 Context 弹出 Toast，须在主线程调用
 */
public class SmartToast {

    public static void success(String msg) {
        show(msg);
    }

    public static void fail(String msg) {
        show(msg);
    }

    public static void warning(String msg) {
        show(msg);
    }

    public static void waiting(String msg) {
        show(msg);
    }

    private static void show(String msg) {
        Toast.makeText(XUtil.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
