package com.meltenex.pkdg.util.custom;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * <pre>
 *     desc   : Glide图片加载
 * </pre>
 */
public class GlideUtil {

    /**
     * 加载网络图片，地址为空或加载失败时显示默认图
     *
     * @param context     context
     * @param url         图片地址
     * @param imageView   控件
     * @param placeholder 默认图
     */
    public static void showImgImageViewNotNull(Context context, String url, ImageView imageView, int placeholder) {
        if (TextUtils.isEmpty(url)) {
            // 取消该控件上未完成的加载，避免复用的条目显示旧图
            Glide.with(context).clear(imageView);
            imageView.setImageResource(placeholder);
            return;
        }
        Glide.with(context)
                .load(url)
                .placeholder(placeholder)
                .error(placeholder)
                .into(imageView);
    }
}
