/*
 * A RecyclerView holder that caches child views by id and offers setters that look up a view and
 * change one property. Each setter returns the holder so calls can be chained.
 */
package com.meltenex.pkdg.widget.groupadapter.holder;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    /**
     * Filled lazily by get, one entry per id that has been looked up.
     */
    private SparseArray<View> mViews;//视图数据

    public BaseViewHolder(View itemView) {
        super(itemView);
        mViews = new SparseArray<>();
    }

    /**
     * The first lookup of an id searches itemView and caches the result. A null result is cached
     * too, but it still counts as a miss, so the next call searches again. The cast is unchecked,
     * so a wrong target type fails with ClassCastException where the caller assigns it.
     */
    public <T extends View> T get(int viewId) {
        View v = mViews.get(viewId);
        if (v == null) {
            v = itemView.findViewById(viewId);
            mViews.put(viewId, v);
        }
        return (T) v;
    }

    public BaseViewHolder setText(int viewId, String value) {
        TextView tv = get(viewId);
        tv.setText(value);
        return this;
    }

    public BaseViewHolder setText(int viewId, int strRes) {
        TextView tv = get(viewId);
        tv.setText(strRes);
        return this;
    }

    public BaseViewHolder setTextColor(int viewId, int textColorRes) {
        TextView tv = get(viewId);
        // TextView.setTextColor(int) takes a packed color value, so the argument is applied as a
        // color.
        tv.setTextColor(textColorRes);
        return this;
    }

    public BaseViewHolder setTextSize(int viewId, int textSize) {
        TextView tv = get(viewId);
        // The single-argument TextView.setTextSize reads the value as scaled pixels (sp).
        tv.setTextSize(textSize);
        return this;
    }

    public BaseViewHolder setImageResource(int viewId, int imgResId) {
        ImageView img = get(viewId);
        img.setImageResource(imgResId);
        return this;
    }

    public BaseViewHolder setImageBitmap(int viewId, Bitmap bitmap) {
        ImageView img = get(viewId);
        img.setImageBitmap(bitmap);
        return this;
    }

    public BaseViewHolder setImageDrawable(int viewId, Drawable drawable) {
        ImageView img = get(viewId);
        img.setImageDrawable(drawable);
        return this;
    }

    public BaseViewHolder setBackgroundColor(int viewId, int color) {
        View v = get(viewId);
        v.setBackgroundColor(color);
        return this;
    }

    public BaseViewHolder setBackgroundRes(int viewId, int bgRes) {
        View v = get(viewId);
        v.setBackgroundResource(bgRes);
        return this;
    }

    public BaseViewHolder setVisible(int viewId, boolean visible) {
        View v = get(viewId);
        // false maps to GONE rather than INVISIBLE, so the view gives up its layout space; use the
        // int overload for INVISIBLE.
        v.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseViewHolder setVisible(int viewId, int visibility) {
        View v = get(viewId);
        v.setVisibility(visibility);
        return this;
    }
}
