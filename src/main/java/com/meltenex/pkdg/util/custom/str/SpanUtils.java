/*
 * Builds styled text in segments. append starts a segment at the builder's current length, and
 * each style call spans from that start to the current end. create then puts the result on the
 * TextView.
 */
package com.meltenex.pkdg.util.custom.str;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * <pre>
 *     desc   : 富文本拼接，每段文字后设置的样式只作用于该段
 * </pre>
 */
public class SpanUtils {

    private final TextView mTextView;
    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();

    /* 当前段的起始位置 */
    private int mStart;

    private SpanUtils(TextView textView) {
        mTextView = textView;
    }

    public static SpanUtils with(TextView textView) {
        return new SpanUtils(textView);
    }

    /**
     * 追加一段文字，null 按空文字处理
     */
    public SpanUtils append(CharSequence text) {
        // Recorded before appending, so styles set next cover only this segment; several styles
        // can stack on one segment.
        mStart = mBuilder.length();
        mBuilder.append(text == null ? "" : text);
        return this;
    }

    /**
     * 当前段文字颜色
     */
    public SpanUtils setForegroundColor(int color) {
        // Before any append the range is 0 to 0, so the span covers no text.
        mBuilder.setSpan(new ForegroundColorSpan(color), mStart, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /**
     * 当前段文字大小（px）
     */
    public SpanUtils setFontSize(int size) {
        mBuilder.setSpan(new AbsoluteSizeSpan(size), mStart, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /**
     * 设置到 TextView 上
     */
    public SpannableStringBuilder create() {
        mTextView.setText(mBuilder);
        return mBuilder;
    }
}
