/*
 * Fills each row of a charge's item list with the item's name and total price. BaseQuickAdapter
 * runs convert once per visible row, reusing holders as rows scroll.
 */
package com.meltenex.pkdg.ui.baby_charge.adapter;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.baby_charge.BabyChargeInfoItemBean;
import com.meltenex.pkdg.widget.brvah.BaseQuickAdapter;
import com.meltenex.pkdg.widget.brvah.BaseViewHolder;

import java.util.List;

public class BabyChargeInfoItemAdapter extends BaseQuickAdapter<BabyChargeInfoItemBean, BaseViewHolder> {
    public BabyChargeInfoItemAdapter(int layoutResId, List<BabyChargeInfoItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BabyChargeInfoItemBean item) {
        helper.setText(R.id.baby_charge_info_item_name, item.getItem_name());
        helper.setText(R.id.baby_charge_info_item_total_price, item.getTotal_price());
    }
}
