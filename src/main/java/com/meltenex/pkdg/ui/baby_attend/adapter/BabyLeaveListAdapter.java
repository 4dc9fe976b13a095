/*
 * Binds each leave-request record to a list row. It loads the photo with a default image, then
 * fills in the title, the labelled start and end times, the added time and the status text. Last,
 * it colors the status text by its approval code.
 */
package com.meltenex.pkdg.ui.baby_attend.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.baby_attend.BabyLeaveListBean;
import com.meltenex.pkdg.util.custom.GlideUtil;
import com.meltenex.pkdg.widget.brvah.BaseQuickAdapter;
import com.meltenex.pkdg.widget.brvah.BaseViewHolder;
import com.meltenex.pkdg.widget.rhelper.ShapedImageView;

import java.util.List;

public class BabyLeaveListAdapter extends BaseQuickAdapter<BabyLeaveListBean, BaseViewHolder> {

    public BabyLeaveListAdapter(int layoutResId, List<BabyLeaveListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BabyLeaveListBean item) {
        ShapedImageView iv = helper.getView(R.id.baby_leave_item_icon);
        GlideUtil.showImgImageViewNotNull(mContext, item.getPhoto(), iv, R.mipmap.ic_b_default_icon);


        helper.setText(R.id.baby_leave_item_title, item.getTitle());
        helper.setText(R.id.baby_leave_item_start_time, "开始时间  " + item.getStart_time());
        helper.setText(R.id.baby_leave_item_end_time, "结束时间  " + item.getEnd_time());

        helper.setText(R.id.baby_leave_item_time, item.getAdd_time());
        TextView mStatus = helper.getView(R.id.baby_leave_item_status);
        helper.setText(R.id.baby_leave_item_status, item.getApproval_status_text());

        // Orange is the default. Approval status "2" turns the text green and "3" turns it red, so
        // any other value, including null, stays orange because the literal-first equals never
        // throws.
        int mColor = Color.parseColor("#FF9000");

        if ("2".equals(item.getApproval_status())) {
            mColor = Color.parseColor("#0ACC50");
        }
        else if ("3".equals(item.getApproval_status())) {
            mColor = Color.parseColor("#FF0000");
        }
        mStatus.setTextColor(mColor);

    }
}
