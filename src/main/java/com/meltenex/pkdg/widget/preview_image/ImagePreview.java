/*
 * Builder-style full-screen image gallery: setters store options, and start builds a new Dialog
 * holding a ViewPager with one Glide-loaded ImageView per string in the list. Optional overlays
 * add a close button and a save button. Save finds the current page's ImageView by its position
 * tag and writes its bitmap through ImageUtil. With drag-close on, a GestureDetector on each image
 * dismisses the dialog on a fast vertical fling. Context and image list must be set before start.
 */
package com.meltenex.pkdg.widget.preview_image;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.meltenex.pkdg.widget.preview_image.tool.image.ImageUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * 大图预览：全屏弹窗，左右滑动切换，Glide 加载
 */
public class ImagePreview {

    private Context mContext;
    private int mIndex;
    private List<String> mImageList;
    private boolean mShowDownButton;//显示保存按钮
    private boolean mEnableDragClose;//上下滑动关闭
    private boolean mShowCloseButton;//显示关闭按钮

    /**
     * 每次返回一个新的构建器
     */
    public static ImagePreview getInstance() {
        return new ImagePreview();
    }

    public ImagePreview setContext(Context context) {
        mContext = context;
        return this;
    }

    public ImagePreview setIndex(int index) {
        mIndex = index;
        return this;
    }

    public ImagePreview setImageList(List<String> imageList) {
        mImageList = imageList;
        return this;
    }

    public ImagePreview setShowDownButton(boolean showDownButton) {
        mShowDownButton = showDownButton;
        return this;
    }

    public ImagePreview setEnableDragClose(boolean enableDragClose) {
        mEnableDragClose = enableDragClose;
        return this;
    }

    public ImagePreview setShowCloseButton(boolean showCloseButton) {
        mShowCloseButton = showCloseButton;
        return this;
    }

    public void start() {
        // Each start creates a new dialog, so calling start twice opens two.
        final Dialog dialog = new Dialog(mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        final float density = mContext.getResources().getDisplayMetrics().density;
        //快速上下滑动关闭
        final GestureDetector detector = new GestureDetector(mContext, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true claims the down event, so the image keeps receiving the moves and
                // the up event that onFling needs.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Dismisses only on a mainly vertical fling that travelled more than 100dp, e.g.
                // 300px at density 3. e1 can be null, hence the check.
                if (e1 != null && Math.abs(velocityY) > Math.abs(velocityX) && Math.abs(e2.getY() - e1.getY()) > 100 * density) {
                    dialog.dismiss();
                }
                return true;
            }
        });

        final ViewPager pager = new ViewPager(mContext);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mImageList.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(mContext);
                // The position tag lets the save button find the current page, but only among the
                // pages the pager currently holds.
                imageView.setTag(position);
                Glide.with(mContext).load(mImageList.get(position)).into(imageView);
                if (mEnableDragClose) {
                    imageView.setOnTouchListener((v, event) -> detector.onTouchEvent(event));
                }
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // The ImageView itself is the page key, which isViewFromObject compares by
                // identity.
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removed pages are dropped; revisiting one builds a new view and loads the image
                // again.
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(mIndex);

        FrameLayout root = new FrameLayout(mContext);
        root.setBackgroundColor(Color.BLACK);
        root.addView(pager);
        // Buttons are added after the pager, so the FrameLayout draws them on top of the images.
        if (mShowCloseButton) {
            TextView close = button("关闭", density);
            close.setOnClickListener(v -> dialog.dismiss());
            root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        }
        if (mShowDownButton) {
            TextView down = button("保存", density);
            // findViewWithTag compares with equals, so the boxed current index matches the boxed
            // position tag.
            down.setOnClickListener(v -> save(pager.findViewWithTag(pager.getCurrentItem())));
            root.addView(down, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        dialog.setContentView(root);
        dialog.show();
    }

    private TextView button(String text, float density) {
        TextView button = new TextView(mContext);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        int padding = (int) (15 * density);
        button.setPadding(padding, padding, padding, padding);
        return button;
    }

    /**
     * 保存当前页已加载的图片
     */
    private void save(ImageView imageView) {
        Drawable drawable = imageView == null ? null : imageView.getDrawable();
        // Covers a missing page, an image still loading, and any drawable that is not a
        // BitmapDrawable.
        if (!(drawable instanceof BitmapDrawable)) {
            Toast.makeText(mContext, "图片未加载完成", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // The current time in milliseconds serves as the file name.
            File file = ImageUtil.saveBitmap(((BitmapDrawable) drawable).getBitmap(), System.currentTimeMillis() + "", mContext);
            // Strips the external storage root prefix so the toast shows a shorter path.
            Toast.makeText(mContext, "保存路径：" + file.getAbsolutePath().replace(ImageUtil.getSDRootPath(), ""), Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(mContext, "保存失败", Toast.LENGTH_SHORT).show();
        }
    }
}
