// Stand-in for XUtil's FileUtils (com.xuexiang.xutil.file), which no registry serves: whether a
// path names an existing file.
package com.xuexiang.xutil.file;

import android.text.TextUtils;

import java.io.File;

public final class FileUtils {

    private FileUtils() {
    }

    public static boolean isFileExists(String filePath) {
        return !TextUtils.isEmpty(filePath) && new File(filePath).exists();
    }
}
