/*
 * Static helpers that render a view into a bitmap and write a bitmap as a JPEG into the app's
 * external pictures directory.
 */
package com.meltenex.pkdg.widget.preview_image.tool.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 图片保存工具
 */
public class ImageUtil {

    /**
     * 把 View 当前显示的内容画成 Bitmap
     */
    public static Bitmap captureView(View view) {
        // Needs a laid-out view, since createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * 保存为 JPEG 到应用外部存储的图片目录（不需要存储权限）
     *
     * @param name 文件名，不含扩展名
     */
    public static File saveBitmap(Bitmap bitmap, String name, Context context) throws IOException {
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), name + ".jpg");
        // try-with-resources closes the stream even when compression fails; an existing file with
        // that name is overwritten.
        try (OutputStream out = new FileOutputStream(file)) {
            // Quality 100 is the highest JPEG setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file;
    }

    /**
     * 外部存储根目录
     */
    public static String getSDRootPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
