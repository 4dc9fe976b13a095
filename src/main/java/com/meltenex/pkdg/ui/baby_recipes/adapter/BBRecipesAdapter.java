/*
 * Binds one recipe group per row. The row shows the group's title and time, then fills a nested
 * vertical list with the group's recipes through BBRecipesContentAdapter. It hides the divider
 * view when that list is empty.
 */
package com.meltenex.pkdg.ui.baby_recipes.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.baby_recipes.BabyRecipesTitleBean;
import com.meltenex.pkdg.widget.brvah.BaseQuickAdapter;
import com.meltenex.pkdg.widget.brvah.BaseViewHolder;

import java.util.List;

public class BBRecipesAdapter extends BaseQuickAdapter<BabyRecipesTitleBean, BaseViewHolder> {

    public BBRecipesAdapter(int layoutResId, List<BabyRecipesTitleBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, BabyRecipesTitleBean bean) {
        helper.setText(R.id.bb_recipes_item_title, bean.getTitle());
        helper.setText(R.id.time, bean.getTime());
        RecyclerView rv_recipe_list = helper.getView(R.id.rv_bb_recipes_item);
        // A new layout manager and content adapter are set on every bind, so a recycled row shows
        // only the current group's recipes.
        rv_recipe_list.setLayoutManager(new LinearLayoutManager(mContext));

        BBRecipesContentAdapter adapter = new BBRecipesContentAdapter(R.layout.bb_recipes_content_item, bean.getRecipes());
        rv_recipe_list.setAdapter(adapter);

        // Both branches are needed because rows are recycled. A row that hid the divider for an
        // empty group must show it again for a non-empty one.
        if (bean.getRecipes().size() == 0)
            helper.getView(R.id.lines).setVisibility(View.GONE);
        else
            helper.getView(R.id.lines).setVisibility(View.VISIBLE);
    }
}
