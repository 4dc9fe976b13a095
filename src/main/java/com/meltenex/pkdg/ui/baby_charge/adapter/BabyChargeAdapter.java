/*
 * Fills one list row per charge item. BaseQuickAdapter calls convert for each row with a recycled
 * holder, and convert writes the item's join date, order number, item name and total money into
 * the row's text views by id.
 */
package com.meltenex.pkdg.ui.baby_charge.adapter;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.baby_charge.BabyChargeBean;
import com.meltenex.pkdg.widget.brvah.BaseQuickAdapter;
import com.meltenex.pkdg.widget.brvah.BaseViewHolder;

import java.util.List;

public class BabyChargeAdapter extends BaseQuickAdapter<BabyChargeBean, BaseViewHolder> {

    public BabyChargeAdapter(int layoutResId, List<BabyChargeBean> data) {
        super(layoutResId, data);
    }

    /**
     * Every bound view is set on each call, so a recycled row never keeps text from an earlier
     * item.
     */
    @Override
    protected void convert(BaseViewHolder helper, BabyChargeBean item) {
        helper.setText(R.id.baby_charge_item_time, item.getCharge_join_date());
        helper.setText(R.id.baby_charge_item_order_no, item.getOrder_no());
        helper.setText(R.id.baby_charge_item_name, item.getItem_name());
        helper.setText(R.id.baby_charge_item_total_money, item.getTotal_money());
    }
}
