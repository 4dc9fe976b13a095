/*
 * Renders a ranked list of users, marking the top three rows with medal images and numbering every
 * other row, then loading each avatar and filling the name and total.
 */
package com.meltenex.pkdg.ui.me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.me.BabyStarUserBean;
import com.meltenex.pkdg.util.custom.GlideUtil;
import com.meltenex.pkdg.widget.brvah.BaseQuickAdapter;
import com.meltenex.pkdg.widget.brvah.BaseViewHolder;
import com.meltenex.pkdg.widget.rhelper.ShapedImageView;

import java.util.List;

public class BabyStarAdapter extends BaseQuickAdapter<BabyStarUserBean, BaseViewHolder> {

    public BabyStarAdapter(int layoutResId, List<BabyStarUserBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, BabyStarUserBean item) {
        TextView tvIndex = holder.getView(R.id.tv_baby_star_item_index);
        ImageView ivIndex = holder.getView(R.id.iv_baby_star_item_index);
        // The rank comes from the row's adapter position, not from the item. Both indicator views
        // are set in every branch because a recycled holder may still carry the other state.
        if (holder.getAdapterPosition() == 0) {
            tvIndex.setVisibility(View.GONE);
            ivIndex.setVisibility(View.VISIBLE);
            ivIndex.setImageResource(R.mipmap.ic_me_star_gold);
        } else if (holder.getAdapterPosition() == 1) {
            tvIndex.setVisibility(View.GONE);
            ivIndex.setVisibility(View.VISIBLE);
            ivIndex.setImageResource(R.mipmap.ic_me_star_silver);
        } else if (holder.getAdapterPosition() == 2) {
            tvIndex.setVisibility(View.GONE);
            ivIndex.setVisibility(View.VISIBLE);
            ivIndex.setImageResource(R.mipmap.ic_me_star_copper);
        } else {
            tvIndex.setVisibility(View.VISIBLE);
            ivIndex.setVisibility(View.GONE);
            // Evaluated left to right, so the int sum happens before string concatenation:
            // position 3 gives 3 + 1 = 4, shown as "4".
            tvIndex.setText(holder.getAdapterPosition() + 1 + "");
        }
        ShapedImageView iv = holder.getView(R.id.baby_star_item_icon);
        // Loads the photo into the shaped view and passes the default icon resource alongside it.
        GlideUtil.showImgImageViewNotNull(mContext, item.getPhoto(), iv,R.mipmap.ic_b_default_icon);
        holder.setText(R.id.baby_star_item_name,item.getNick_name());
        holder.setText(R.id.baby_star_item_total_num,item.getTotal_num());
    }
}
