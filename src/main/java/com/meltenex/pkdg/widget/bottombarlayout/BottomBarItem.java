/*
 * Builds one bottom-bar tab in code: a 24dp icon above an 11sp label, both read from the layout's
 * src and text attributes. setSelected tints both with one color. While mMsg is non-null,
 * dispatchDraw paints a badge over the icon's top right corner after the children are drawn.
 */
package com.meltenex.pkdg.widget.bottombarlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 底部栏的一项：图标在上、文字在下，取自布局中的 android:src 与 android:text。
 * 选中时图标和文字染成主色，否则为灰色；未读数以红色圆点画在图标右上角。
 */
public class BottomBarItem extends LinearLayout {
    private static final int COLOR_NORMAL = Color.parseColor("#999999");
    private static final int COLOR_SELECTED = Color.parseColor("#2E9BF0");

    private final ImageView mIcon;
    private final TextView mText;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mMsg;//未读数，null 不显示

    public BottomBarItem(Context context) {
        this(context, null);
    }

    public BottomBarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setWillNotDraw(false);
        float dp = getResources().getDisplayMetrics().density;
        mIcon = new ImageView(context);
        mText = new TextView(context);
        mText.setTextSize(11);
        mText.setGravity(Gravity.CENTER);
        // Indexes 0 and 1 follow this array's order. With no attributes, as from the one-argument
        // constructor, the icon and label stay empty.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.src, android.R.attr.text});
        mIcon.setImageDrawable(a.getDrawable(0));
        mText.setText(a.getText(1));
        a.recycle();
        addView(mIcon, new LayoutParams((int) (24 * dp), (int) (24 * dp)));
        addView(mText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(10 * dp);
        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        int color = selected ? COLOR_SELECTED : COLOR_NORMAL;
        // The color filter recolors the whole icon in one color, so the drawable's own colors are
        // not shown.
        mIcon.setColorFilter(color);
        mText.setTextColor(color);
    }

    public void setMsg(String msg) {
        mMsg = msg;
        // invalidate is enough because the badge is painted in dispatchDraw and does not change
        // the layout size.
        invalidate();
    }

    public void hideMsg() {
        mMsg = null;
        invalidate();
    }

    /**
     * 画在子控件之上：红色圆点，中间白色数字
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mMsg == null) {
            return;
        }
        // Badge size follows the paint's 10dp text size. With density 2 the text is 20px and the
        // radius 16px, and the center sits 4.8px right of the icon's right edge and 8px below its
        // top.
        float radius = mPaint.getTextSize() * 0.8f;
        float cx = mIcon.getRight() + radius * 0.3f;
        float cy = mIcon.getTop() + radius * 0.5f;
        mPaint.setColor(Color.RED);
        canvas.drawCircle(cx, cy, radius, mPaint);
        mPaint.setColor(Color.WHITE);
        // Shifting the baseline by half of descent plus ascent centers the text on cy, since
        // ascent is negative.
        canvas.drawText(mMsg, cx, cy - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
    }
}
