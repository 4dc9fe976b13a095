/*
 * Maps each ApprovedBean's item type to a layout and fills it. Types 0 and 1 share a single-person
 * layout with avatar, time and a status-coloured subtitle. Types 2 and 3 share a group layout with
 * a read-only horizontal list of people.
 */
package com.meltenex.pkdg.ui.baby_attend.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.baby_attend.ApprovedBean;
import com.meltenex.pkdg.widget.brvah.BaseMultiItemQuickAdapter;
import com.meltenex.pkdg.widget.brvah.BaseViewHolder;
import com.meltenex.pkdg.widget.img.dd.DDHeadNameView;

import java.util.List;

/**
 * 请假详情的审批进度：0 发起申请、1 已审批的人（一人一行，带头像和时间），
 * 2 待审批的步骤、3 抄送人（一行显示步骤和其中所有人员的头像）
 */
public class ApprovedAdapter extends BaseMultiItemQuickAdapter<ApprovedBean, BaseViewHolder> {

    public ApprovedAdapter(List<ApprovedBean> data) {
        super(data);
        addItemType(0, R.layout.approved_user_item);
        addItemType(1, R.layout.approved_user_item);
        addItemType(2, R.layout.approved_group_item);
        addItemType(3, R.layout.approved_group_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApprovedBean item) {
        helper.setText(R.id.approved_item_title, item.getTitle());
        helper.setText(R.id.approved_item_sub_title, item.getSubtitle());
        // Types 0 and 1 are the only registered types at or below 1, so only they take this
        // single-person branch.
        if (helper.getItemViewType() <= 1) {
            DDHeadNameView ddHeadNameView = helper.getView(R.id.approved_item_icon);
            ddHeadNameView.setNameOrImg(item.getNickname(), item.getPhoto());
            helper.setText(R.id.approved_item_time, item.getTime());
            // 2:已同意 绿色，3:已拒绝 红色，发起申请为灰色
            int color = Color.parseColor("#999999");
            // Any other status, including a missing one, keeps the grey set above. Setting the
            // colour on every bind also resets it on a reused row.
            if ("2".equals(item.getApproval_status())) {
                color = Color.parseColor("#0ACC50");
            } else if ("3".equals(item.getApproval_status())) {
                color = Color.parseColor("#FF0000");
            }
            TextView tvSubTitle = helper.getView(R.id.approved_item_sub_title);
            tvSubTitle.setTextColor(color);
        } else {
            RecyclerView recyclerView = helper.getView(R.id.rv_approved_item);
            if (recyclerView.getLayoutManager() == null) {
                // The layout manager is set once per row view. The people adapter is rebuilt on
                // each bind with editing off, so no delete buttons show.
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            }
            recyclerView.setAdapter(new ApproverAdapter(R.layout.approver_item, item.getBeanList(), false));
        }
    }
}
