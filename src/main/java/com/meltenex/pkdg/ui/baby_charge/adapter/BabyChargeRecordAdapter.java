/*
 * Fills one row per charge record with its charge date, item name and total money.
 * BaseQuickAdapter calls convert with a reused holder, and every view is rewritten each time, so
 * old values never show through.
 */
package com.meltenex.pkdg.ui.baby_charge.adapter;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.baby_charge.BabyChargeRecordBean;
import com.meltenex.pkdg.widget.brvah.BaseQuickAdapter;
import com.meltenex.pkdg.widget.brvah.BaseViewHolder;

import java.util.List;

public class BabyChargeRecordAdapter extends BaseQuickAdapter<BabyChargeRecordBean, BaseViewHolder> {

    public BabyChargeRecordAdapter(int layoutResId, List<BabyChargeRecordBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BabyChargeRecordBean item) {
        helper.setText(R.id.baby_charge_record_item_charge_date, item.getCharge_date());
        helper.setText(R.id.baby_charge_record_item_name, item.getItem_name());
        helper.setText(R.id.baby_charge_record_item_total_money, item.getTotal_money());
    }

}
