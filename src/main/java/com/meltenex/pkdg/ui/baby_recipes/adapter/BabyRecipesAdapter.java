/*
 * Presents recipe groups as a grouped list. Each BabyRecipesTitleBean is one group with a header,
 * one child per entry in its recipes list, and a footer. Only the header binds data, showing the
 * group's title and time. Footer and child binds leave their layouts as inflated.
 */
package com.meltenex.pkdg.ui.baby_recipes.adapter;

import android.content.Context;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.baby_recipes.BabyRecipesTitleBean;
import com.meltenex.pkdg.widget.groupadapter.GroupedRecyclerViewAdapter;
import com.meltenex.pkdg.widget.groupadapter.holder.BaseViewHolder;

import java.util.List;

public class BabyRecipesAdapter extends GroupedRecyclerViewAdapter {
    /**
     * Held by reference rather than copied, so the caller's later changes to this list show up
     * here.
     */
    private List<BabyRecipesTitleBean> mList;

    public BabyRecipesAdapter(Context context, List<BabyRecipesTitleBean> list) {
        super(context);
        this.mList = list;
    }

    @Override
    public int getGroupCount() {
        return mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group with an empty recipes list has no children but still gets its header and footer.
        return mList.get(groupPosition).getRecipes().size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return true;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        // The view type is ignored, so every group uses this one header layout. Footers and
        // children likewise each share a single layout.
        return R.layout.baby_recipes_head;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return R.layout.baby_recipes_footer;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.baby_recipes_content;
    }


    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        // The bounds check skips binding, rather than throwing, when groupPosition is not below
        // the list size.
        if (mList.size() > groupPosition) {
            BabyRecipesTitleBean babyRecipesTitleBean = mList.get(groupPosition);
            holder.setText(R.id.baby_recipes_head_title, babyRecipesTitleBean.getTitle());
            holder.setText(R.id.time, babyRecipesTitleBean.getTime());
        }
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {

    }
}
