/*
 * Collects pick options in a fluent Builder and then hands the Builder itself to
 * ImagePickerFragment, which reads its fields directly to build the picker intent, check video
 * length, limit the count and crop. pick delivers the paths of the copied files. crop forces a
 * single selection and delivers ImageItem objects that hold the original path and the cropped
 * path.
 */
package com.meltenex.pkdg.widget.imagepicker;

import androidx.fragment.app.FragmentActivity;

import com.meltenex.pkdg.widget.imagepicker.bean.MimeType;
import com.meltenex.pkdg.widget.imagepicker.data.OnImagePickCompleteListener;
import com.meltenex.pkdg.widget.imagepicker.data.OnImagePickCompleteStringuListener;
import com.meltenex.pkdg.widget.imagepicker.presenter.IPickerPresenter;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * 图片/视频选择：调用系统选择器（可带相机），结果复制到缓存目录后回调本地路径
 */
public class ImagePicker {

    /**
     * The presenter stays on the Builder and is later used on the main thread to show tips such as
     * count or duration limits.
     */
    public static Builder withMulti(IPickerPresenter presenter) {
        return new Builder(presenter);
    }

    public static class Builder {
        final IPickerPresenter presenter;
        /**
         * The default of one turns off EXTRA_ALLOW_MULTIPLE; the fragment cuts larger results to
         * the first maxCount.
         */
        int maxCount = 1;
        boolean showCamera;
        long maxVideoDuration;//毫秒，0 为不限
        /**
         * A mutable copy of the image types, so filterMimeTypes can remove entries without
         * touching the set that ofImage returns.
         */
        Set<MimeType> mimeTypes = new HashSet<>(MimeType.ofImage());
        /**
         * Width and height parts of the crop ratio; the fragment's crop uses both as divisors, and
         * 1:1 gives a square.
         */
        int cropRatioX = 1, cropRatioY = 1;
        boolean cropAsCircle;
        int cropGapBackgroundColor;//圆形裁剪时圆外的颜色

        Builder(IPickerPresenter presenter) {
            this.presenter = presenter;
        }

        public Builder setMaxCount(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public Builder showCamera(boolean showCamera) {
            this.showCamera = showCamera;
            return this;
        }

        /**
         * 超过时长的视频不返回
         */
        public Builder setMaxVideoDuration(long duration) {
            this.maxVideoDuration = duration;
            return this;
        }

        public Builder mimeTypes(Set<MimeType> mimeTypes) {
            // Copied so that later filterMimeTypes calls do not change the caller's set.
            this.mimeTypes = new HashSet<>(mimeTypes);
            return this;
        }

        /**
         * Removes from the current set, so it only takes effect after any mimeTypes call, which
         * replaces the set.
         */
        public Builder filterMimeTypes(MimeType... filters) {
            mimeTypes.removeAll(Arrays.asList(filters));
            return this;
        }

        public Builder setCropRatio(int x, int y) {
            cropRatioX = x;
            cropRatioY = y;
            return this;
        }

        public Builder cropAsCircle() {
            cropAsCircle = true;
            return this;
        }

        public Builder cropGapBackgroundColor(int color) {
            cropGapBackgroundColor = color;
            return this;
        }

        /*
         * 以下为选择/裁剪界面的样式设置：系统选择器自带界面、裁剪按比例居中进行，
         * 这些设置不起作用；图片与视频由 mimeTypes 决定，本就不会混选
         */

        public Builder setColumnCount(int columnCount) {
            return this;
        }

        public Builder setOriginal(boolean original) {
            return this;
        }

        public Builder setSinglePickImageOrVideoType(boolean single) {
            return this;
        }

        public Builder setSingleCropCutNeedTop(boolean needTop) {
            return this;
        }

        public Builder cropSaveInDCIM(boolean saveInDCIM) {
            return this;
        }

        public Builder cropRectMinMargin(int margin) {
            return this;
        }

        public Builder cropStyle(int style) {
            return this;
        }

        /**
         * 选择，回调文件路径
         */
        public void pick(FragmentActivity activity, OnImagePickCompleteStringuListener listener) {
            // Passes no crop listener, so the fragment skips cropping and calls back with paths
            // only.
            ImagePickerFragment.start(activity, this, listener, null);
        }

        /**
         * 选择一张图片并按比例裁剪，回调 ImageItem（getCropUrl 为裁剪后的文件）
         */
        public void crop(FragmentActivity activity, OnImagePickCompleteListener listener) {
            // Forced to one before starting, which turns off multi selection and makes the
            // fragment keep and crop only the first result.
            maxCount = 1;
            ImagePickerFragment.start(activity, this, null, listener);
        }
    }
}
