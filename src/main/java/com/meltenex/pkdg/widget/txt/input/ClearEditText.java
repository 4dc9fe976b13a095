/*
 * Adds a clear button to an EditText: an 18 dp grey circle with a white cross, drawn in code, is
 * set as the right compound drawable only while the field has focus and holds text. Text and focus
 * changes both call updateClearIcon, which keeps the other three compound drawables as they are. A
 * touch released over the icon's strip at the right edge empties the field, and that text change
 * in turn hides the icon.
 */
package com.meltenex.pkdg.widget.txt.input;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.Shape;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 带清除按钮的输入框：获得焦点且有内容时右侧显示灰色圆形 ×，点击清空内容
 */
public class ClearEditText extends AppCompatEditText {
    private Drawable mClearIcon;

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        int size = (int) (18 * getResources().getDisplayMetrics().density);
        mClearIcon = new ShapeDrawable(new Shape() {
            @Override
            public void draw(Canvas canvas, Paint paint) {
                // This is the shape's own width, which ShapeDrawable sets from the bounds; at
                // density 2 the icon is 36 px, so r is 18, the cross arms reach d = 7.2 px from
                // the centre and the stroke is 3.6 px.
                float r = getWidth() / 2;
                paint.setAntiAlias(true);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.parseColor("#CCCCCC"));
                canvas.drawCircle(r, r, r, paint);
                paint.setColor(Color.WHITE);
                paint.setStrokeWidth(r / 5);
                float d = r * 0.4f;
                canvas.drawLine(r - d, r - d, r + d, r + d, paint);
                canvas.drawLine(r + d, r - d, r - d, r + d, paint);
            }
        });
        // setCompoundDrawables draws at the drawable's own bounds, so they must be set before the
        // icon is attached.
        mClearIcon.setBounds(0, 0, size, size);
        updateClearIcon();
    }

    /**
     * The TextView constructor already reports text changes, before the icon exists.
     */
    private void updateClearIcon() {
        if (mClearIcon == null) {
            return;
        }
        boolean show = hasFocus() && length() > 0;
        Drawable[] d = getCompoundDrawables();
        setCompoundDrawables(d[0], d[1], show ? mClearIcon : null, d[3]);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateClearIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Counts only while the icon is shown; e.g. width 500, right padding 20, icon 36: a
        // release at x 444 or more clears, and other touches go to normal editing.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] == mClearIcon
                && event.getX() >= getWidth() - getPaddingRight() - mClearIcon.getBounds().width()) {
            // Empty text triggers onTextChanged, which removes the icon again.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
