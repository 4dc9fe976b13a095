// Stand-in for Banner 1.4's Banner (com.youth.banner), which no registry serves: a ViewPager that
// shows the given images through the ImageLoader, turns to the next page every 3 s once started,
// and reports the tapped page to the OnBannerListener.
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends ViewPager itself, while the library's Banner is a FrameLayout holding a ViewPager plus
 * indicator and title views; none are drawn here.
 */
public class Banner extends ViewPager {

    private static final long DELAY_TIME = 3000;

    private List<?> mImages = new ArrayList<>();
    private ImageLoader mImageLoader;
    private OnBannerListener mListener;

    // 自动翻页，最后一页之后回到第一页
    private final Runnable mAutoPlay = new Runnable() {
        @Override
        public void run() {
            int count = getAdapter().getCount();
            if (count > 1) {
                // After the last page this scrolls back across all pages to page 0, where the
                // library pads its pager with copies of the end images to loop forward.
                setCurrentItem((getCurrentItem() + 1) % count);
            }
            postDelayed(this, DELAY_TIME);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
        return this;
    }

    public Banner setImages(List<?> images) {
        mImages = new ArrayList<>(images);
        return this;
    }

    /**
     * 用 setImages 的图片重建页面，从第一页开始自动翻页
     */
    public Banner start() {
        final List<?> images = mImages;
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, final int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                mImageLoader.displayImage(container.getContext(), images.get(position), imageView);
                if (mListener != null) {
                    imageView.setOnClickListener(v -> mListener.OnBannerClick(position));
                }
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        removeCallbacks(mAutoPlay);
        postDelayed(mAutoPlay, DELAY_TIME);
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getAdapter() != null) {
            removeCallbacks(mAutoPlay);
            postDelayed(mAutoPlay, DELAY_TIME);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mAutoPlay);
        super.onDetachedFromWindow();
    }
}
