/*
 * Runs one pick as a headless fragment. start attaches it and launches the picker intent built
 * from the Builder; onActivityResult detaches it and gathers the returned Uris. A background
 * thread then copies each file into the cache picker directory, drops videos over the length limit
 * and crops when asked, and posts the tips and one callback to the main thread. When the camera is
 * offered for photos, a MediaStore entry is reserved first as the capture target and is deleted
 * again if no photo comes back. The Builder and listeners live only in fields set by start.
 */
package com.meltenex.pkdg.widget.imagepicker;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.meltenex.pkdg.widget.imagepicker.bean.ImageItem;
import com.meltenex.pkdg.widget.imagepicker.bean.MimeType;
import com.meltenex.pkdg.widget.imagepicker.data.OnImagePickCompleteListener;
import com.meltenex.pkdg.widget.imagepicker.data.OnImagePickCompleteStringuListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 无界面 Fragment：启动系统选择器并接收结果，复制到缓存目录（需要时裁剪）后回调
 */
public class ImagePickerFragment extends Fragment {

    private static final String TAG = "ImagePickerFragment";
    /**
     * Checked in onActivityResult so that results for other request codes are ignored.
     */
    private static final int REQUEST_PICK = 0x1a1;

    private ImagePicker.Builder mBuilder;
    private OnImagePickCompleteStringuListener mPathListener;
    private OnImagePickCompleteListener mCropListener;
    /**
     * Set only in the photo camera branch of createIntent; onActivityResult reads it as a fallback
     * result and to delete an unused reservation.
     */
    private Uri mCameraUri;//拍照输出位置

    static void start(FragmentActivity activity, ImagePicker.Builder builder,
                      OnImagePickCompleteStringuListener pathListener, OnImagePickCompleteListener cropListener) {
        ImagePickerFragment fragment = new ImagePickerFragment();
        fragment.mBuilder = builder;
        fragment.mPathListener = pathListener;
        fragment.mCropListener = cropListener;
        // commitNow attaches the fragment synchronously, because startActivityForResult on a
        // fragment that is not yet attached to its host throws IllegalStateException.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitNow();
        fragment.startActivityForResult(fragment.createIntent(), REQUEST_PICK);
    }

    private Intent createIntent() {
        boolean video = true;
        String[] types = new String[mBuilder.mimeTypes.size()];
        int i = 0;
        for (MimeType type : mBuilder.mimeTypes) {
            // video stays true only if every selected type is a video type, so a mixed set is
            // treated as images.
            video &= type.isVideo();
            types[i++] = type.getMimeType();
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        // The broad type picks the category, and EXTRA_MIME_TYPES narrows it to the exact types
        // chosen, for example JPEG and PNG after GIF is filtered out.
        pick.setType(video ? "video/*" : "image/*");
        pick.putExtra(Intent.EXTRA_MIME_TYPES, types);
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mBuilder.maxCount > 1);
        // Without the camera option or the CAMERA permission, only the plain picker is offered.
        if (!mBuilder.showCamera || !granted(Manifest.permission.CAMERA)) {
            return pick;
        }
        //相机作为选择器的附加项（拍照先在相册预留位置，Android 10 以下要有存储权限）
        Intent capture;
        if (video) {
            // No output Uri is set for video, so a recorded clip can come back only through the
            // result Intent's data.
            capture = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            if (mBuilder.maxVideoDuration > 0) {
                // The limit is given in whole seconds, so 90000 ms becomes 90.
                capture.putExtra(MediaStore.EXTRA_DURATION_LIMIT, (int) (mBuilder.maxVideoDuration / 1000));
            }
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && !granted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                return pick;
            }
            // Reserves an empty image entry to receive the photo; if the insert returns null, the
            // camera is left out.
            mCameraUri = requireContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
            if (mCameraUri == null) {
                return pick;
            }
            capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            capture.putExtra(MediaStore.EXTRA_OUTPUT, mCameraUri);
        }
        Intent chooser = Intent.createChooser(pick, video ? "选择视频" : "选择图片");
        // EXTRA_INITIAL_INTENTS shows the capture intent as an extra entry beside the apps that
        // handle the pick intent.
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{capture});
        return chooser;
    }

    private boolean granted(String permission) {
        return ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Removed before anything else so the fragment goes away on every result, including cancel
        // and other request codes; AllowingStateLoss lets this run after the host has saved its
        // state.
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        if (requestCode != REQUEST_PICK || mBuilder == null) {//进程重建后已没有回调
            return;
        }
        List<Uri> uris = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK) {
            // Multi selection comes back as ClipData and a single pick as data; a photo taken to
            // EXTRA_OUTPUT is expected to come back as neither, which is why the reserved Uri is
            // the last fallback.
            if (data != null && data.getClipData() != null) {
                for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                    uris.add(data.getClipData().getItemAt(i).getUri());
                }
            } else if (data != null && data.getData() != null) {
                uris.add(data.getData());
            } else if (mCameraUri != null) {
                uris.add(mCameraUri);
            }
        }
        // The application context outlives this fragment, which is removed above and may be gone
        // when the worker thread and the posted callback run.
        final Context context = requireContext().getApplicationContext();
        // This also runs when the result was not OK, since uris is then empty.
        if (mCameraUri != null && !uris.contains(mCameraUri)) {//没有拍照，删掉预留的位置
            context.getContentResolver().delete(mCameraUri, null, null);
        }
        if (uris.isEmpty()) {//取消
            return;
        }
        final List<String> tips = new ArrayList<>();
        // Example: 12 Uris with maxCount 9 keep the first 9 and add one count tip; copying the
        // sublist avoids keeping a view onto the larger list.
        if (uris.size() > mBuilder.maxCount) {
            tips.add("最多选择" + mBuilder.maxCount + "个");
            uris = new ArrayList<>(uris.subList(0, mBuilder.maxCount));
        }
        // Fields are copied into final locals for the lambdas, so the thread works from the values
        // at result time.
        final List<Uri> picked = uris;
        final ImagePicker.Builder builder = mBuilder;
        final OnImagePickCompleteStringuListener pathListener = mPathListener;
        final OnImagePickCompleteListener cropListener = mCropListener;
        //复制（视频可能很大）和裁剪放到子线程
        new Thread(() -> {
            ArrayList<String> paths = new ArrayList<>();
            ArrayList<ImageItem> items = new ArrayList<>();
            for (Uri uri : picked) {
                try {
                    File file = copyToCache(context, uri);
                    // The check applies to every file when a limit is set; images and unreadable
                    // files report 0 and pass.
                    if (builder.maxVideoDuration > 0 && videoDuration(file) > builder.maxVideoDuration) {
                        // Minutes use integer division, so a 90000 ms limit is shown as 1 minute.
                        tips.add("视频时长不能超过" + builder.maxVideoDuration / 60000 + "分钟");
                        // The over-long copy is deleted and left out of both result lists.
                        file.delete();
                        continue;
                    }
                    paths.add(file.getPath());
                    // paths gets every kept file and items only when cropping; if crop throws, the
                    // path stays in paths but no item is added, and the failure becomes a tip.
                    if (cropListener != null) {
                        items.add(new ImageItem(file.getPath(), crop(builder, file).getPath()));
                    }
                } catch (IOException e) {
                    tips.add("读取文件失败");
                }
            }
            // Tips are shown first on the main thread, then at most one listener is called;
            // nothing is called back when every file was dropped.
            new Handler(Looper.getMainLooper()).post(() -> {
                for (String tip : tips) {
                    builder.presenter.tip(context, tip);
                }
                if (cropListener != null && !items.isEmpty()) {
                    cropListener.onImagePickComplete(items);
                } else if (pathListener != null && !paths.isEmpty()) {
                    pathListener.onImagePickerComplete(paths);
                }
            });
        }).start();
    }

    private static File cacheDir(Context context) {
        // Cached copies and crops all go into this one subdirectory of the app cache.
        File dir = new File(context.getCacheDir(), "picker");
        dir.mkdirs();
        return dir;
    }

    private static File copyToCache(Context context, Uri uri) throws IOException {
        ContentResolver resolver = context.getContentResolver();
        // The extension comes from the content's MIME type, for example jpg for image/jpeg; with
        // no known mapping the file gets none.
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        // nanoTime keeps names distinct between copies in one process.
        File file = new File(cacheDir(context), System.nanoTime() + (ext == null ? "" : "." + ext));
        // try-with-resources closes both streams, also when the copy fails partway.
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            // A null stream becomes an IOException, so the caller records a read-failure tip.
            if (in == null) {
                throw new IOException("无法打开 " + uri);
            }
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
        return file;
    }

    /**
     * 视频时长（毫秒），读不出时为 0
     */
    private static long videoDuration(File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        long duration = 0;
        try {
            retriever.setDataSource(file.getPath());
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (value != null) {
                // METADATA_KEY_DURATION is milliseconds as a decimal string, which matches
                // maxVideoDuration.
                duration = Long.parseLong(value);
            }
        } catch (RuntimeException e) {//不是可读的视频
            duration = 0;
        }
        try {
            // Release sits in its own try because it declares IOException; the duration already
            // read is returned either way.
            retriever.release();
        } catch (IOException ignored) {
        }
        return duration;
    }

    /**
     * 按拍摄方向转正后，居中裁出比例最大的区域，圆形时圆外填充间隙颜色
     */
    private static File crop(ImagePicker.Builder builder, File src) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // The bounds-only decode fills outWidth and outHeight without allocating pixels.
        BitmapFactory.decodeFile(src.getPath(), options);
        options.inSampleSize = 1;
        // Doubles the sample size until the longer side fits 2048; for example, 4000x3000 needs 2
        // and decodes to about 2000x1500.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 2048) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(src.getPath(), options);
        if (bitmap == null) {
            throw new IOException("不是图片 " + src);
        }
        // Only the three rotation tags are applied; every other orientation value, mirrored ones
        // included, counts as 0 degrees.
        int orientation = new ExifInterface(src.getPath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        int degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        if (degrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            // For 90 and 270 the rotated copy swaps width and height, so the crop below works on
            // the upright image.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        // Starts from the full width and switches to the full height when the ratio does not fit;
        // at 1:1 on 2000x1500, a height of 2000 exceeds 1500, so the crop becomes 1500x1500 at
        // offset 250, 0.
        int cropWidth = width, cropHeight = width * builder.cropRatioY / builder.cropRatioX;
        if (cropHeight > height) {
            cropHeight = height;
            cropWidth = height * builder.cropRatioX / builder.cropRatioY;
        }
        Bitmap result = Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
        if (builder.cropAsCircle) {
            Bitmap circle = Bitmap.createBitmap(cropWidth, cropHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(circle);
            // The area outside the oval keeps the gap color, and inside it the shader paints the
            // crop from its top left, so the image lines up with the oval's bounds; the oval is a
            // circle only at 1:1.
            canvas.drawColor(builder.cropGapBackgroundColor);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(result, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            canvas.drawOval(new RectF(0, 0, cropWidth, cropHeight), paint);
            result = circle;
        }
        // Saved as JPEG at quality 90 beside the cached source, in the same cache directory.
        File file = new File(src.getParentFile(), "crop_" + System.nanoTime() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            result.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
