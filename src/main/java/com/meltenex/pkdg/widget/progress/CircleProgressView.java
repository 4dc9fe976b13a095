/*
 * Draws a square ring inside the view: a light grey full circle, a blue arc running clockwise from
 * 12 o'clock sized by the progress, and the whole-number percent centred inside. setProgress
 * clamps the value and redraws.
 */
package com.meltenex.pkdg.widget.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度：灰色底环上从顶部顺时针画出进度（0-100），中间显示百分比
 */
public class CircleProgressView extends View {
    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private float mProgress;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = getResources().getDisplayMetrics().density;
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(3 * dp);
        mRingPaint.setStrokeCap(Paint.Cap.ROUND);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(12 * dp);
        mTextPaint.setColor(Color.parseColor("#2E9BF0"));
    }

    public void setProgress(float progress) {
        // Clamps to 0–100, e.g. 120 becomes 100 and -5 becomes 0.
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    /**
     * 直接设为终值（下载结束或失败时复位用）
     */
    public void setEndProgress(float progress) {
        setProgress(progress);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting by half the stroke keeps it inside the view; the oval is the largest centred
        // square.
        float half = mRingPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        mOval.set((getWidth() - size) / 2 + half, (getHeight() - size) / 2 + half,
                (getWidth() + size) / 2 - half, (getHeight() + size) / 2 - half);
        mRingPaint.setColor(Color.parseColor("#E5E5E5"));
        canvas.drawArc(mOval, 0, 360, false, mRingPaint);
        mRingPaint.setColor(Color.parseColor("#2E9BF0"));
        // Starts at -90 degrees, which is the top; 3.6 degrees per percent, so 50 sweeps 180.
        canvas.drawArc(mOval, -90, mProgress * 3.6f, false, mRingPaint);
        // The cast truncates, so 99.9 shows 99%. Subtracting half of descent plus ascent centres
        // the text vertically.
        canvas.drawText((int) mProgress + "%", getWidth() / 2f,
                getHeight() / 2f - (mTextPaint.descent() + mTextPaint.ascent()) / 2, mTextPaint);
    }
}
