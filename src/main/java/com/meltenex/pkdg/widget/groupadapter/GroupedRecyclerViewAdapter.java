/*
 * Flattens a list of groups into RecyclerView positions: each group takes an optional header row,
 * then its children, then an optional footer row, and subclasses supply the counts, layouts and
 * binding for each group. Every position lookup walks the groups from the first one and recounts
 * them through countGroupItem. So the subclass's counts must match its data whenever the adapter
 * asks, and each lookup takes time linear in the group count. getItemViewType and
 * onCreateViewHolder pick the layout from the row kind, and onBindViewHolder maps the position
 * back to a group and a child before calling the matching bind method.
 */
package com.meltenex.pkdg.widget.groupadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.widget.groupadapter.holder.BaseViewHolder;

/**
 * 分组列表适配器：每组依次为可选的头部、子项、可选的尾部。
 * 头部、尾部的条目类型是 R.integer.type_header / type_footer（资源 id 本身），
 * 子项类型由 getChildViewType 给出，默认 R.integer.type_child。
 */
public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Used by onCreateViewHolder to get the LayoutInflater for every row.
     */
    protected Context mContext;
    /**
     * Optional; both listeners are checked for null only at click time, so setting one after rows
     * are bound still takes effect.
     */
    private OnHeaderClickListener mOnHeaderClickListener;
    private OnChildClickListener mOnChildClickListener;

    public interface OnHeaderClickListener {
        void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition);
    }

    public interface OnChildClickListener {
        void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition);
    }

    public GroupedRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    /**
     * Header and footer rows use the resource ids R.integer.type_header and R.integer.type_footer
     * as their view types, so an override must return values distinct from those two, or
     * onCreateViewHolder would inflate a header or footer layout for the child.
     */
    public int getChildViewType(int groupPosition, int childPosition) {
        return R.integer.type_child;
    }

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        mOnHeaderClickListener = listener;
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        mOnChildClickListener = listener;
    }

    /**
     * 一组占用的条目数：头部 + 子项 + 尾部
     */
    private int countGroupItem(int groupPosition) {
        // For a group with a header, 2 children and a footer this gives 1 + 2 + 1 = 4.
        return (hasHeader(groupPosition) ? 1 : 0) + getChildrenCount(groupPosition)
                + (hasFooter(groupPosition) ? 1 : 0);
    }

    @Override
    public int getItemCount() {
        // Example: group 0 has a header, 2 children and a footer (4 rows), and group 1 has 3
        // children only (3 rows), which gives 7.
        int count = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            count += countGroupItem(i);
        }
        return count;
    }

    /**
     * The group holding the list position, or -1 when the position is past the last group.
     */
    public int getGroupPositionForPosition(int position) {
        int count = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            count += countGroupItem(i);
            // count is the exclusive end of group i; with the groups above, position 5 fails
            // against 4 and passes against 7, giving group 1.
            if (position < count) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The child index inside the group, or -1 when the position is the group's header or footer.
     */
    public int getChildPositionForPosition(int groupPosition, int position) {
        // start becomes the group's first position by summing the rows of all earlier groups.
        int start = 0;
        for (int i = 0; i < groupPosition; i++) {
            start += countGroupItem(i);
        }
        // Subtracting the header row makes the first child 0; in group 1 above, position 5 gives 5
        // - 4 - 0 = 1, while in group 0 the header at 0 gives -1 and the footer at 3 gives 2, and
        // the range check rejects both.
        int child = position - start - (hasHeader(groupPosition) ? 1 : 0);
        return child >= 0 && child < getChildrenCount(groupPosition) ? child : -1;
    }

    /**
     * R.integer.type_header, type_footer or type_child for the list position.
     */
    public int judgeType(int position) {
        int start = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            int count = countGroupItem(i);
            // The position falls in group i; a header is its first row and a footer its last, so
            // with the groups above position 0 is a header, 3 a footer and 1 a child.
            if (position < start + count) {
                if (hasHeader(i) && position == start) {
                    return R.integer.type_header;
                }
                if (hasFooter(i) && position == start + count - 1) {
                    return R.integer.type_footer;
                }
                return R.integer.type_child;
            }
            start += count;
        }
        // Positions past the last group fall back to the child type.
        return R.integer.type_child;
    }

    @Override
    public int getItemViewType(int position) {
        // Only child rows are refined through getChildViewType, so the headers of all groups share
        // one view type, and so do the footers.
        int type = judgeType(position);
        if (type == R.integer.type_child) {
            int group = getGroupPositionForPosition(position);
            return getChildViewType(group, getChildPositionForPosition(group, position));
        }
        return type;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout;
        if (viewType == R.integer.type_header) {
            // getHeaderLayout and getFooterLayout always receive the fixed header or footer id
            // here, so one layout serves every group's header, and one serves every footer.
            layout = getHeaderLayout(viewType);
        } else if (viewType == R.integer.type_footer) {
            layout = getFooterLayout(viewType);
        } else {
            layout = getChildLayout(viewType);
        }
        View view = LayoutInflater.from(mContext).inflate(layout, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Type and group come from the position at bind time, while the listeners below recompute
        // them from getLayoutPosition when clicked, so clicks stay correct after rows move without
        // a rebind.
        int type = judgeType(position);
        int group = getGroupPositionForPosition(position);
        //点击时按当前位置重新计算组与子项
        if (type == R.integer.type_header) {
            holder.itemView.setOnClickListener(v -> {
                if (mOnHeaderClickListener != null) {
                    mOnHeaderClickListener.onHeaderClick(this, holder, getGroupPositionForPosition(holder.getLayoutPosition()));
                }
            });
            onBindHeaderViewHolder(holder, group);
        } else if (type == R.integer.type_footer) {
            onBindFooterViewHolder(holder, group);
        } else {
            holder.itemView.setOnClickListener(v -> {
                if (mOnChildClickListener != null) {
                    int p = holder.getLayoutPosition();
                    int g = getGroupPositionForPosition(p);
                    mOnChildClickListener.onChildClick(this, holder, g, getChildPositionForPosition(g, p));
                }
            });
            // The child index is in range here, because judgeType has already ruled out the
            // group's header and footer rows.
            onBindChildViewHolder(holder, group, getChildPositionForPosition(group, position));
        }
    }
}
