/*
 * A GridLayoutManager whose span lookup is fixed at construction. Items the adapter reports as
 * children take the width from getChildSpanSize, one span unless a subclass overrides it. Every
 * other item, and every item when no adapter is given, spans the full row. Lookups set from
 * outside are ignored by the empty override.
 */
package com.meltenex.pkdg.widget.groupadapter.layout_manage;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.widget.groupadapter.GroupedRecyclerViewAdapter;

/**
 * 扩展的网格布局管理器，可对所有Item布局进行跨列
 */

public class GroupedGridLayoutManager extends GridLayoutManager {
    private GroupedRecyclerViewAdapter mAdapter;

    public GroupedGridLayoutManager(Context context, int spanCount, GroupedRecyclerViewAdapter adapter) {
        super(context, spanCount);
        mAdapter = adapter;
        setSpanSizeLookup();
    }

    public GroupedGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout, GroupedRecyclerViewAdapter adapter) {
        super(context, spanCount, orientation, reverseLayout);
        mAdapter = adapter;
        setSpanSizeLookup();
    }

    public GroupedGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, GroupedRecyclerViewAdapter adapter) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mAdapter = adapter;
        setSpanSizeLookup();
    }

    //跨列由内部设置，外部设置的SpanSizeLookup无效
    @Override
    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
    }

    private void setSpanSizeLookup() {
        // Calls super directly because this class's own public setSpanSizeLookup does nothing.
        super.setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Starts at the full span count, so any non-child item fills the whole row.
                int spanCount = getSpanCount();
                if (mAdapter != null) {
                    int itemType = mAdapter.judgeType(position);
                    if (itemType == R.integer.type_child) {//子结点
                        int groupPosition = mAdapter.getGroupPositionForPosition(position);//获取组的索引
                        int childPosition = mAdapter.getChildPositionForPosition(groupPosition, position);//获取子结点的索引
                        // Child positions are turned into group and child indexes; with 3 spans
                        // and the default size of 1, three children share a row.
                        spanCount = getChildSpanSize(groupPosition, childPosition);
                    }
                }
                return spanCount;
            }
        });
    }

    /**
     * Hook for subclasses; GridLayoutManager rejects a size larger than the span count.
     */
    public int getChildSpanSize(int groupPosition, int childPosition) {
        return 1;
    }
}
