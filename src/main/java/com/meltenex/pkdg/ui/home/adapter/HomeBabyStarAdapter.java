/*
 * Fills each row of a ranked baby list with a nickname and a photo, loaded through GlideUtil with
 * a default icon. A gold, silver or copper medal goes on the first three rows, chosen by adapter
 * position alone.
 */
package com.meltenex.pkdg.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.home.HomeBabyStarBean;
import com.meltenex.pkdg.util.custom.GlideUtil;
import com.meltenex.pkdg.widget.brvah.BaseQuickAdapter;
import com.meltenex.pkdg.widget.brvah.BaseViewHolder;

import java.util.List;

/**
 * @Description 首页：我的宝儿
 */
public class HomeBabyStarAdapter extends BaseQuickAdapter<HomeBabyStarBean, BaseViewHolder> {

    public HomeBabyStarAdapter(int layoutResId, List<HomeBabyStarBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBabyStarBean item) {
        helper.setText(R.id.home_baby_star_item_name, item.getNick_name());
        ImageView starIcon = helper.getView(R.id.home_baby_star_item_icon);
        ImageView starMedal = helper.getView(R.id.home_baby_star_item_medal);
        GlideUtil.showImgImageViewNotNull(mContext, item.getPhoto(), starIcon, R.mipmap.ic_b_default_big_icon);
        // The medal depends on the row's adapter position, not on any field of the item. Position
        // 0 gets gold, 1 silver and 2 copper, so the fourth row (position 3) falls to the else
        // branch.
        if (helper.getAdapterPosition() == 0) {
            starMedal.setVisibility(View.VISIBLE);
            starMedal.setImageResource(R.mipmap.ic_home_star_gold);
        } else if (helper.getAdapterPosition() == 1) {
            starMedal.setVisibility(View.VISIBLE);
            starMedal.setImageResource(R.mipmap.ic_home_star_silver);
        } else if (helper.getAdapterPosition() == 2) {
            starMedal.setVisibility(View.VISIBLE);
            starMedal.setImageResource(R.mipmap.ic_home_star_copper);
        } else {
            // This branch hides the medal explicitly, because a recycled holder may still show one
            // from an earlier top-three row. INVISIBLE keeps the medal's space, so names stay
            // aligned across rows.
            starMedal.setVisibility(View.INVISIBLE);
        }
    }


}
