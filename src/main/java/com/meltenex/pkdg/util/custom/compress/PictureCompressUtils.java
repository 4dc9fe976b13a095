/*
 * Shrinks a list of image files on a background thread and hands the results back on the main
 * thread. compressPicture copies the paths and starts one thread that writes each image as a JPEG
 * into a compress folder under the cache directory. It then posts either the full list of files or
 * a single error message to the listener. compress decodes each image twice: the first pass picks
 * a power-of-two sample size, and the second scales the long side down to at most 1280 pixels and
 * rotates by the EXIF angle from readDegree before encoding.
 */
package com.meltenex.pkdg.util.custom.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 图片压缩：按比例缩小后存为 JPEG 到缓存目录，在子线程执行
 * </pre>
 */
public class PictureCompressUtils {

    /* 压缩后长边的最大像素 */
    private static final int MAX_SIDE = 1280;

    /* JPEG 质量 */
    private static final int QUALITY = 80;

    /**
     * 压缩图片，结果在主线程回调
     *
     * @param context  context
     * @param paths    原图路径
     * @param listener 结果
     */
    public static void compressPicture(Context context, List<String> paths, PictureCompressListener listener) {
        final File dir = new File(context.getCacheDir(), "compress");
        // The list is copied on the calling thread, so later changes by the caller do not affect
        // the worker.
        final List<String> sources = new ArrayList<>(paths);
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<File> files = new ArrayList<>();
                String error = null;
                try {
                    // An existing folder is reused; a folder that cannot be created fails the
                    // whole batch before any image is read.
                    if (!dir.isDirectory() && !dir.mkdirs()) {
                        throw new IOException("无法创建缓存目录");
                    }
                    for (int i = 0; i < sources.size(); i++) {
                        // The index keeps names unique within one batch even when several files
                        // are written in the same millisecond.
                        File out = new File(dir, System.currentTimeMillis() + "_" + i + ".jpg");
                        compress(sources.get(i), out);
                        files.add(out);
                    }
                } catch (IOException | RuntimeException e) {
                    // The first failing image stops the loop; files already written stay in the
                    // cache folder, and the listener gets only the message.
                    error = "图片压缩失败：" + e.getMessage();
                }
                final String msg = error;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null message means every source was written, so files has one entry
                        // per path in input order; an empty paths list succeeds with an empty
                        // list.
                        if (msg == null) {
                            listener.successCompress(files);
                        } else {
                            listener.failCompress(msg);
                        }
                    }
                });
            }
        }, "picture-compress").start();
    }

    /**
     * 单张压缩
     */
    private static void compress(String path, File out) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only the size is read and no pixels are allocated; an
        // unreadable file leaves the sizes non-positive.
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("无法读取图片 " + path);
        }
        // 采样率取2的幂，使长边不超过 MAX_SIDE 的两倍，再按比例缩放
        int sample = 1;
        // Example: for 4000x3000 the loop tests 4000/2=2000, which is at least 1280, so sample
        // becomes 2; 4000/4=1000 is below 1280 and ends the loop. A 1000x800 image keeps sample 1.
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("无法读取图片 " + path);
        }
        // Continuing the example, a long side of 2000 gives scale 1280/2000=0.64, about 1280x960.
        // Images already within 1280 keep scale 1 and are never enlarged.
        float scale = Math.min(1f, (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        // 重新编码会丢失 EXIF 方向，这里按方向旋转像素
        matrix.postRotate(readDegree(path));
        // createBitmap may return the source itself when the matrix changes nothing, which is why
        // the cleanup below recycles result only when it is a different object.
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        try (OutputStream os = new FileOutputStream(out)) {
            if (!result.compress(Bitmap.CompressFormat.JPEG, QUALITY, os)) {
                throw new IOException("图片编码失败 " + path);
            }
        } finally {
            if (result != bitmap) {
                result.recycle();
            }
            bitmap.recycle();
        }
    }

    /**
     * 读取 EXIF 中的旋转角度
     */
    private static int readDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            // Mirrored and transposed orientations, and any unknown value, fall to 0 and are
            // written unrotated.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            // A file whose EXIF cannot be read is treated as upright rather than failing the
            // compression.
            return 0;
        }
    }
}
