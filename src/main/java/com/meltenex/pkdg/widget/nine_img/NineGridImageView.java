/*
 * Lays out up to nine ImageViews in rows of three square cells. setImagesData adds or removes
 * children to match the data, asks the adapter to fill each one and requests layout. onMeasure and
 * onLayout both derive the cell size from the width, and the height follows from the row count.
 */
package com.meltenex.pkdg.widget.nine_img;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * 九宫格图片：最多 9 张，每行 3 个正方形格子，格间距 4dp。
 * 图片经适配器的 onDisplayImage 显示，点击回调被点图片的序号。
 */
public class NineGridImageView<T> extends ViewGroup {
    private static final int MAX = 9, COLUMNS = 3;
    /**
     * Gap in pixels, 4 dp times the density: for example 12 px at density 3.
     */
    private final int mGap;
    private List<T> mData;
    private NineGridImageViewAdapter<T> mAdapter;
    private ItemImageClickListener<T> mItemImageClickListener;

    public NineGridImageView(Context context) {
        this(context, null);
    }

    public NineGridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGap = (int) (4 * getResources().getDisplayMetrics().density);
    }

    public void setAdapter(NineGridImageViewAdapter<T> adapter) {
        mAdapter = adapter;
    }

    public void setItemImageClickListener(ItemImageClickListener<T> listener) {
        mItemImageClickListener = listener;
    }

    /**
     * Shows the first 9 entries, one ImageView each (reused across calls), through the adapter
     * set before this call.
     */
    public void setImagesData(List<T> list) {
        mData = list;
        // Entries past nine stay in mData, so click callbacks still receive the whole list, but
        // those entries get no view.
        int count = Math.min(list.size(), MAX);
        while (getChildCount() > count) {
            removeViewAt(getChildCount() - 1);
        }
        while (getChildCount() < count) {
            // The index is fixed when the view is created, so a reused view keeps reporting its
            // own slot, which matches the list entry bound into it on each call.
            final int index = getChildCount();
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(v -> {
                if (mItemImageClickListener != null) {
                    // mData is read at click time, so the callback sees the latest list passed in.
                    mItemImageClickListener.onItemImageClick(getContext(), (ImageView) v, index, mData);
                }
            });
            addView(imageView);
        }
        for (int i = 0; i < count; i++) {
            // The adapter must be set before this call; every visible view is rebound, including
            // reused ones.
            mAdapter.onDisplayImage(getContext(), (ImageView) getChildAt(i), list.get(i));
        }
        requestLayout();
    }

    private int cellSize(int width) {
        // Example: width 1080, no padding and a gap of 12 give (1080 - 24) / 3 = 352.
        return (width - getPaddingLeft() - getPaddingRight() - mGap * (COLUMNS - 1)) / COLUMNS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = cellSize(width);
        // Rows round up: five children give 2 rows, so the height is 2 * 352 + 12 = 716 plus
        // padding.
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(spec, spec);
        }
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * mGap;
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            // Child 4 sits in column 1 of row 1, so with a cell of 352 and a gap of 12 its top
            // left is at 364, 364 inside the padding.
            int left = getPaddingLeft() + (i % COLUMNS) * (cell + mGap);
            int top = getPaddingTop() + (i / COLUMNS) * (cell + mGap);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }
}
