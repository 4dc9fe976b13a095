/*
 * Collects its BottomBarItem children after inflation and keeps one of them selected by position.
 * A click or a setCurrentItem call updates every item's selected state, then tells the listener
 * the previous and new positions.
 */
package com.meltenex.pkdg.widget.bottombarlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部导航栏：布局中的 BottomBarItem 子控件依次为各项，点击切换选中并通知监听器
 */
public class BottomBarLayout extends LinearLayout {
    private final List<BottomBarItem> mItems = new ArrayList<>();
    /**
     * Stays -1 until the first selection, so the first listener call reports previousPosition -1.
     */
    private int mCurrentItem = -1;
    private OnItemSelectedListener mOnItemSelectedListener;

    public interface OnItemSelectedListener {
        void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition);
    }

    public BottomBarLayout(Context context) {
        super(context);
    }

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof BottomBarItem) {
                // Position counts only BottomBarItem children. With a plain view between the first
                // and second items, the second item is still position 1.
                final int position = mItems.size();
                BottomBarItem item = (BottomBarItem) getChildAt(i);
                item.setOnClickListener(v -> setCurrentItem(position));
                mItems.add(item);
            }
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    /**
     * Selects the item; the listener hears of it only when the selection changes.
     */
    public void setCurrentItem(int position) {
        if (position == mCurrentItem) {
            return;
        }
        int previous = mCurrentItem;
        mCurrentItem = position;
        for (int i = 0; i < mItems.size(); i++) {
            mItems.get(i).setSelected(i == position);
        }
        if (mOnItemSelectedListener != null) {
            mOnItemSelectedListener.onItemSelected(mItems.get(position), previous, position);
        }
    }

    /**
     * 在第 position 项上显示未读数
     */
    public void setMsg(int position, String msg) {
        // position indexes the list built at inflation, so items added to the layout later are not
        // reachable here.
        mItems.get(position).setMsg(msg);
    }

    public void hideMsg(int position) {
        mItems.get(position).hideMsg();
    }
}
