/*
 * Fills one attendance row with its date, in and out times, status text, and a colour chosen by
 * status.
 */
package com.meltenex.pkdg.ui.baby_attend.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.baby_attend.BabyAttendBean;
import com.meltenex.pkdg.util.custom.str.StringUtils;
import com.meltenex.pkdg.widget.brvah.BaseQuickAdapter;
import com.meltenex.pkdg.widget.brvah.BaseViewHolder;

import java.util.List;

/**
 * 考勤记录：日期、入园时间、离园时间，状态按 1:正常 2:迟到 3:缺勤 着色
 */
public class BabyAttendAdapter extends BaseQuickAdapter<BabyAttendBean.RecordBean, BaseViewHolder> {

    public BabyAttendAdapter(int layoutResId, List<BabyAttendBean.RecordBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BabyAttendBean.RecordBean item) {
        helper.setText(R.id.baby_attend_item_date, item.getDate());
        // Both times go through showTime, so a missing clock-in or clock-out shows as not clocked
        // in instead of an empty label.
        helper.setText(R.id.baby_attend_item_in_time, "入园时间  " + showTime(item.getIn_time()));
        helper.setText(R.id.baby_attend_item_out_time, "离园时间  " + showTime(item.getOut_time()));
        helper.setText(R.id.baby_attend_item_status, item.getStatus_text());

        // Green is the default, so status 1 and any unknown status share it; only 2 and 3 change
        // it. Setting the colour on each bind also replaces one left by a reused row.
        int color = Color.parseColor("#0ACC50");
        if ("2".equals(item.getStatus())) {
            color = Color.parseColor("#FFC000");
        } else if ("3".equals(item.getStatus())) {
            color = Color.parseColor("#FF0000");
        }
        TextView tvStatus = helper.getView(R.id.baby_attend_item_status);
        tvStatus.setTextColor(color);
    }

    //没有打卡时间时显示未打卡
    private String showTime(String time) {
        return StringUtils.isBlank(time) ? "未打卡" : time;
    }
}
