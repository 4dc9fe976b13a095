/*
 * Binds each baby-deliver record into one list row: the name, title and creation time as text, the
 * photo loaded through GlideUtil with a default teacher icon, and a status area chosen from
 * deliver_status. Status "1" shows the waiting layout, while "2" and "3" show a colored status
 * label. Taps on the agree and refuse child views are registered for the adapter's item-child
 * click listener, so the hosting screen handles them.
 */
package com.meltenex.pkdg.ui.baby_deliver.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.baby_deliver.BabyDeliverBean;
import com.meltenex.pkdg.util.custom.GlideUtil;
import com.meltenex.pkdg.widget.brvah.BaseQuickAdapter;
import com.meltenex.pkdg.widget.brvah.BaseViewHolder;
import com.meltenex.pkdg.widget.rhelper.RTextView;
import com.meltenex.pkdg.widget.rhelper.ShapedImageView;

import java.util.List;

public class BabyDeliverAdapter extends BaseQuickAdapter<BabyDeliverBean, BaseViewHolder> {
    public BabyDeliverAdapter(int layoutResId, List<BabyDeliverBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BabyDeliverBean item) {
        helper.setText(R.id.baby_deliver_item_name, item.getEmployee_name());
        helper.setText(R.id.baby_deliver_item_content, item.getTitle());
        helper.setText(R.id.baby_deliver_item_time, item.getCreated_at());
        ShapedImageView imageView = helper.getView(R.id.baby_deliver_item_icon);
        GlideUtil.showImgImageViewNotNull(mContext, item.getPhoto(), imageView, R.mipmap.ic_teacher_default_icon);

        LinearLayout llWait = helper.getView(R.id.ll_baby_deliver_item_wait);
        RTextView tvStatus = helper.getView(R.id.baby_deliver_item_status);

        // Rows are recycled, so the waiting layout and the status label both get their visibility
        // set on every bind; otherwise a reused row could keep content left over from a record
        // with another status.
        llWait.setVisibility("1".equals(item.getDeliver_status()) ? View.VISIBLE : View.GONE);
        if ("2".equals(item.getDeliver_status())) {
            //通过
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setText("已同意");
            tvStatus.setTextColor(Color.parseColor("#0ACC50"));
            tvStatus.getHelper().setBorderColorNormal(Color.parseColor("#0ACC50"));
        } else if ("3".equals(item.getDeliver_status())) {
            //拒绝
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setText("已拒绝");
            tvStatus.getHelper().setBorderColorNormal(Color.parseColor("#FF0000"));
            tvStatus.setTextColor(Color.parseColor("#FF0000"));
        } else {
            // Any other value, including "1" or null, hides the label.
            tvStatus.setVisibility(View.GONE);
        }

        helper.addOnClickListener(R.id.baby_deliver_item_agree);
        helper.addOnClickListener(R.id.baby_deliver_item_refuse);
    }
}
