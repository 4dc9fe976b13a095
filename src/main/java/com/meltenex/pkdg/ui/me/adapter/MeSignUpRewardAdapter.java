/*
 * Binds one sign-in reward day per row, showing the day and the reward value and setting selected
 * state from the item's status.
 */
package com.meltenex.pkdg.ui.me.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.me.MeSignUpRewardBean;
import com.meltenex.pkdg.widget.brvah.BaseQuickAdapter;
import com.meltenex.pkdg.widget.brvah.BaseViewHolder;

import java.util.List;

public class MeSignUpRewardAdapter extends BaseQuickAdapter<MeSignUpRewardBean, BaseViewHolder> {

    public MeSignUpRewardAdapter(int layoutResId, List<MeSignUpRewardBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MeSignUpRewardBean item) {
        ImageView iv = holder.getView(R.id.me_sign_up_reward_item_status);
        TextView tv = holder.getView(R.id.me_sign_up_reward_item_day);
        // Status "2" selects the icon and deselects the day label. Any other status, including
        // null, does the reverse, so exactly one of the two views is selected.
        iv.setSelected("2".equals(item.getStatus()));
        tv.setSelected(!"2".equals(item.getStatus()));
        tv.setText(item.getDay());
        holder.setText(R.id.me_sign_up_reward_item_value,item.getValue());
    }
}
