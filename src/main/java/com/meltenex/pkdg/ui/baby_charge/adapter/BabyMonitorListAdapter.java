/*
 * Fills each row of the monitor list with the channel name only. BaseQuickAdapter calls convert
 * per visible row, and other fields of the item stay unused here.
 */
package com.meltenex.pkdg.ui.baby_charge.adapter;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.baby_charge.BabyMonitorListBean;
import com.meltenex.pkdg.widget.brvah.BaseQuickAdapter;
import com.meltenex.pkdg.widget.brvah.BaseViewHolder;

import java.util.List;

public class BabyMonitorListAdapter extends BaseQuickAdapter<BabyMonitorListBean, BaseViewHolder> {
    public BabyMonitorListAdapter(int layoutResId, List<BabyMonitorListBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, BabyMonitorListBean item) {
        helper.setText(R.id.baby_monitor_item_name, item.getChannel_name());
    }
}
