package com.meltenex.pkdg.widget.brvah;

import android.util.SparseIntArray;

import com.meltenex.pkdg.widget.brvah.entity.MultiItemEntity;

import java.util.List;

/**
 * 多布局适配器：条目的 getItemType() 经 addItemType 登记的布局显示
 */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    private final SparseIntArray mLayouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    protected void addItemType(int type, int layoutResId) {
        mLayouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    /**
     * A type that was never registered gives layout id 0, and inflating it throws.
     */
    @Override
    protected int getLayoutId(int viewType) {
        return mLayouts.get(viewType);
    }
}
