package com.meltenex.pkdg.widget.nine_img;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

/**
 * 九宫格图片点击：index 为被点图片在 list 中的序号，list 为 setImagesData 传入的数据
 */
public interface ItemImageClickListener<T> {

    void onItemImageClick(Context context, ImageView imageView, int index, List<T> list);
}
