/*
 * Fills each pay record row with the trade order number, month, pay amount and pay time.
 * BaseQuickAdapter calls convert with a reused holder for every visible row, and all four views
 * are rewritten each time.
 */
package com.meltenex.pkdg.ui.baby_charge.adapter;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.baby_charge.MonitoryPayRecordBean;
import com.meltenex.pkdg.widget.brvah.BaseQuickAdapter;
import com.meltenex.pkdg.widget.brvah.BaseViewHolder;

import java.util.List;

public class MonitoryPayRecordAdapter extends BaseQuickAdapter<MonitoryPayRecordBean, BaseViewHolder> {
    public MonitoryPayRecordAdapter(int layoutResId, List<MonitoryPayRecordBean> data) {
        super(layoutResId, data);
    }
    /**
     * The month shown here and in the detail screen comes from the same record field.
     */
    @Override
    protected void convert(BaseViewHolder helper, MonitoryPayRecordBean item) {
        helper.setText(R.id.monitor_pay_record_item_order_no, item.getOut_trade_no());
        helper.setText(R.id.monitor_pay_record_item_month, item.getMonth());
        helper.setText(R.id.monitor_pay_record_item_pay_amount, item.getPay_amount());
        helper.setText(R.id.monitor_pay_record_item_time, item.getPay_time());
    }
}
