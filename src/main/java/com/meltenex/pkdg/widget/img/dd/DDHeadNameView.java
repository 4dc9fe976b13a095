/*
 * Shows either an image loaded through Glide with a circle crop or, while the view holds no
 * drawable, a filled circle with the first character of a name. setNameOrImg stores that character
 * and starts or clears the load, and onDraw checks getDrawable to choose between the two.
 */
package com.meltenex.pkdg.widget.img.dd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 圆形头像：有头像地址时显示圆形图片，没有（或图片未加载出来）时画主色圆底与名字的首字
 */
public class DDHeadNameView extends ImageView {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mInitial = "";

    public DDHeadNameView(Context context) {
        this(context, null);
    }

    public DDHeadNameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setNameOrImg(String name, String imgUrl) {
        // offsetByCodePoints takes one whole code point, so a character outside the basic plane,
        // such as an emoji, is not split.
        mInitial = TextUtils.isEmpty(name) ? "" : name.substring(0, name.offsetByCodePoints(0, 1));
        if (TextUtils.isEmpty(imgUrl)) {
            // Clearing cancels any earlier load into this view, so a late result cannot replace
            // the initial.
            Glide.with(this).clear(this);
            setImageDrawable(null);
        } else {
            Glide.with(this).load(imgUrl).apply(RequestOptions.circleCropTransform()).into(this);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getDrawable() != null) {
            super.onDraw(canvas);
            return;
        }
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        mPaint.setColor(Color.parseColor("#2E9BF0"));
        canvas.drawCircle(cx, cy, radius, mPaint);
        mPaint.setColor(Color.WHITE);
        mPaint.setTextSize(radius * 0.9f);
        // ascent is negative, so subtracting half of descent plus ascent centers the glyphs
        // vertically; in a 100 px view the radius is 50 and the text size 45 px.
        canvas.drawText(mInitial, cx, cy - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
    }
}
