/*
 * Password field with a right-side eye icon that switches between masked and plain text. The icon
 * is a 20 dp ShapeDrawable drawn in code that reads the outer mVisible flag and adds a slash while
 * the text is masked. init installs the icon beside any existing compound drawables and applies
 * the starting masked state. Each touch released over the icon's strip flips the flag and calls
 * applyVisibility, which swaps the transformation method and redraws the icon.
 */
package com.meltenex.pkdg.widget.txt.input;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.Shape;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 密码输入框：默认隐藏密码，点击右侧眼睛图标切换明文/密文（隐藏时眼睛上画一道斜线）
 */
public class TogglePasswordVisibilityEditText extends AppCompatEditText {
    /**
     * False at start, so the text begins masked and the eye shows its slash.
     */
    private boolean mVisible;
    private Drawable mEyeIcon;

    public TogglePasswordVisibilityEditText(Context context) {
        super(context);
        init();
    }

    public TogglePasswordVisibilityEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        mEyeIcon = new ShapeDrawable(new Shape() {
            private final RectF mOval = new RectF();

            @Override
            public void draw(Canvas canvas, Paint paint) {
                // At density 3 the icon is 60 px: stroke 5, eye outline from (3, 15) to (57, 45),
                // pupil radius about 8.6.
                float w = getWidth(), h = getHeight();
                paint.setAntiAlias(true);
                paint.setColor(Color.GRAY);
                paint.setStrokeWidth(w / 12);
                paint.setStyle(Paint.Style.STROKE);
                mOval.set(w * 0.05f, h * 0.25f, w * 0.95f, h * 0.75f);
                canvas.drawOval(mOval, paint);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(w / 2, h / 2, w / 7, paint);
                // The slash uses the stroke width set above; it is drawn only when mVisible is
                // false.
                if (!mVisible) {
                    canvas.drawLine(w * 0.15f, h * 0.85f, w * 0.85f, h * 0.15f, paint);
                }
            }
        });
        mEyeIcon.setBounds(0, 0, size, size);
        Drawable[] d = getCompoundDrawables();
        setCompoundDrawables(d[0], d[1], mEyeIcon, d[3]);
        applyVisibility();
    }

    private void applyVisibility() {
        // Saved because swapping the transformation method resets the displayed text and cursor;
        // getSelectionEnd gives -1 with no selection, which max turns into 0.
        int selection = getSelectionEnd();
        setTransformationMethod(mVisible ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        setSelection(Math.max(0, selection));
        // Redraws the eye so the slash matches the new flag.
        mEyeIcon.invalidateSelf();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The icon stays attached at all times, so any release at or beyond width minus right
        // padding minus icon width (60 px at density 3) toggles, whatever the focus or text.
        if (event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - mEyeIcon.getBounds().width()) {
            mVisible = !mVisible;
            applyVisibility();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
