/*
 * Subclasses implement onDisplayImage to load one item of type T into a grid cell's ImageView.
 */
package com.meltenex.pkdg.widget.nine_img;

import android.content.Context;
import android.widget.ImageView;

/**
 * 九宫格图片的显示：每个格子的 ImageView 交给 onDisplayImage 加载图片
 */
public abstract class NineGridImageViewAdapter<T> {

    protected abstract void onDisplayImage(Context context, ImageView imageView, T t);
}
