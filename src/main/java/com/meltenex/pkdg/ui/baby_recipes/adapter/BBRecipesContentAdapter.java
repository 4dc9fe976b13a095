/*
 * Binds each recipe entry's name and material text into a row, and collapses the material view
 * when there is no material.
 */
package com.meltenex.pkdg.ui.baby_recipes.adapter;

import android.text.TextUtils;
import android.view.View;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.baby_recipes.BBRecipesContentBean;
import com.meltenex.pkdg.widget.brvah.BaseQuickAdapter;
import com.meltenex.pkdg.widget.brvah.BaseViewHolder;

import java.util.List;

public class BBRecipesContentAdapter extends BaseQuickAdapter<BBRecipesContentBean, BaseViewHolder> {

    public BBRecipesContentAdapter(int layoutResId, List<BBRecipesContentBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, BBRecipesContentBean bean) {
        helper.setText(R.id.bb_recipes_content_item_name, bean.getName());
        helper.setText(R.id.bb_recipes_content_item_material, bean.getMaterial());
        // TextUtils.isEmpty treats null and "" alike, so either one sets the material view to
        // View.GONE and it takes no space in the row.
        if (TextUtils.isEmpty(bean.getMaterial())) {
            helper.getView(R.id.bb_recipes_content_item_material).setVisibility(View.GONE);
        }
    }
}
