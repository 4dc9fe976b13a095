/*
 * Binds a list of SingleSelectDataSet items into rows for a bottom single-choice list. Each row
 * shows the item's content text and an optional trailing arrow, and its text is marked selected by
 * looking up the item's id in a set the caller passes in. Taps on the text go to a
 * SingleSelectBottomAdapterListener as a position. The list and the id set are held by reference,
 * so in-place changes to them by the caller show on the next bind.
 */
package com.meltenex.pkdg.util.custom.select_dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meltenex.pkdg.R;

import java.util.List;
import java.util.Set;

/**
 * <pre>
 *     desc   : 底部单项选择adapter
 * </pre>
 */
@SuppressWarnings("all")
public class SingleSelectBottomAdapter extends RecyclerView.Adapter<SingleSelectBottomAdapter.SingleSelectBottomViewHolder> {

    /* 列表集合 */
    private List<? extends SingleSelectDataSet> mList;

    /* 列表Context */
    private Context mContext;

    /* 布局inflater */
    private LayoutInflater mInflater;

    /* 监听器 */
    private SingleSelectBottomAdapterListener mSingleSelectBottomAdapterListener;

    /* 是否隐藏或者显示右侧向右按钮，若为false则为隐藏，为true则显示 */
    private boolean mIsShowRight = false;

    /* 文字是否根据选择状态改变颜色，若为true则根据选中结果改变，为false则恒定为主题颜色或其他颜色 */
    private boolean mTxtIsChange = false;

    /* 选中项的唯一id集合 */
    private Set<String> mSetOnlyId;

    /**
     * 初始化构造器
     * @param list 列表集合
     * @param context context
     * @param isShowRight 是否显示右边按钮，若为false则为隐藏，为true则显示
     * @param selectTxtIsChange 文字是否根据选择结果显示选中状态
     * @param itemOnlyId 选中项的唯一id集合
     */
    public SingleSelectBottomAdapter(List<? extends SingleSelectDataSet> list, Context context, boolean isShowRight, boolean selectTxtIsChange, Set<String> itemOnlyId) {
        this.mList = list;
        this.mContext = context;
        this.mIsShowRight = isShowRight;
        this.mTxtIsChange = selectTxtIsChange;
        this.mSetOnlyId = itemOnlyId;
        // The inflater is built once from the given context and reused for every row in
        // onCreateViewHolder.
        this.mInflater = LayoutInflater.from(context);
    }

    /**
     * 绑定接口
     * @param singleSelectBottomAdapterListener
     */
    public void setSingleSelectBottomAdapterListener(SingleSelectBottomAdapterListener singleSelectBottomAdapterListener){
        this.mSingleSelectBottomAdapterListener = singleSelectBottomAdapterListener;
    }

    @Override
    public SingleSelectBottomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while passing parent
        // still lets the row's layout params resolve.
        View view = mInflater.inflate(R.layout.single_select_bottom_rv_dialog_item, parent, false);
        return new SingleSelectBottomViewHolder(view);
    }

    /**
     * Every bind sets the selected state, arrow visibility, text and click listener again, because
     * recycled holders carry the previous position's state. Text is selected only when
     * mTxtIsChange is true and the item's id is in the set, and the set is not consulted when
     * mTxtIsChange is false. Example: with ids {"7"}, an item with id "7" is selected and one with
     * id "8" is not.
     */
    @Override
    public void onBindViewHolder(SingleSelectBottomViewHolder holder, final int position) {

        /* 文字根据选择状态设置选中 */
        holder.mTvTitle.setSelected(mTxtIsChange && mSetOnlyId.contains(mList.get(position).getShowDialogItemOnId()));

        /* 是否显示右侧向右按钮 */
        holder.mIvNext.setVisibility(mIsShowRight ? View.VISIBLE : View.GONE);

        holder.mTvTitle.setText(mList.get(position).getShowDialogItemContent());

        /* 给文字添加点击事件 */
        holder.mTvTitle.setOnClickListener(new View.OnClickListener() {
            // Only the title text is clickable, and it reports the position captured when this row
            // was bound.
            @Override
            public void onClick(View v) {
                if (mSingleSelectBottomAdapterListener != null){
                    mSingleSelectBottomAdapterListener.itemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // mList must be non-null, and the row count is its current size.
        return mList.size();
    }

    /**
     * Looks up the row's two views once per inflated row, so binds don't repeat findViewById.
     */
    class SingleSelectBottomViewHolder extends RecyclerView.ViewHolder{
        /* 文字 */
        private TextView mTvTitle;
        /* 右侧向右按钮 ，这个可根据是否点击隐藏 */
        private ImageView mIvNext;

        public SingleSelectBottomViewHolder(View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.single_select_bottom_rv_dialog_item_content);
            mIvNext = itemView.findViewById(R.id.single_select_bottom_rv_dialog_item_next);
        }
    }
}
