/*
 * Draws one row per approval step, each with its own horizontal ApproverAdapter of people. Taps on
 * show-all, add and a person's delete button become ApprovalListener calls carrying the row
 * position. The listener must be set before any row is tapped, because the handlers call it
 * without a check.
 */
package com.meltenex.pkdg.ui.baby_attend.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.baby_attend.ApprovalProcessBean;
import com.meltenex.pkdg.ui.baby_attend.listener.ApprovalListener;
import com.meltenex.pkdg.util.custom.str.StringUtils;
import com.meltenex.pkdg.widget.brvah.BaseQuickAdapter;
import com.meltenex.pkdg.widget.brvah.BaseViewHolder;

import java.util.List;

/**
 * 请假页面的审批流程：每行一个审批步骤（最后一行是抄送人），显示人员头像，可编辑时可添加、删除人员
 */
public class ApprovalProcessAdapter extends BaseQuickAdapter<ApprovalProcessBean, BaseViewHolder> {

    private ApprovalListener mApprovalListener;

    public ApprovalProcessAdapter(int layoutResId, List<ApprovalProcessBean> data) {
        super(layoutResId, data);
    }

    public void setApprovalListener(ApprovalListener approvalListener) {
        mApprovalListener = approvalListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ApprovalProcessBean item) {
        helper.setText(R.id.approval_process_item_title, item.getTitle());
        helper.setText(R.id.approval_process_item_sub_title, item.getSubTitle());
        // The subtitle shows only when it is non-blank, show-all only when the step has people,
        // and add only when the step is editable.
        helper.setGone(R.id.approval_process_item_sub_title, StringUtils.isNotBlank(item.getSubTitle()));
        helper.setGone(R.id.approval_process_item_all, !item.getList().isEmpty());
        helper.setGone(R.id.approval_process_item_add, item.isEdit());
        // 位置在点击时取，行被复用后仍是当前行
        helper.getView(R.id.approval_process_item_all).setOnClickListener(v -> mApprovalListener.clickAll(helper.getLayoutPosition()));
        helper.getView(R.id.approval_process_item_add).setOnClickListener(v -> mApprovalListener.addItem(helper.getLayoutPosition()));

        RecyclerView recyclerView = helper.getView(R.id.rv_approval_process_item);
        // The layout manager is set once per row view and kept on reuse. The people adapter is
        // rebuilt on every bind because the row's data changes.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        }
        ApproverAdapter adapter = new ApproverAdapter(R.layout.approver_item, item.getList(), item.isEdit());
        // Delete passes the row position and the person's index within that row; the second person
        // of the first step gives 0 and 1.
        adapter.setOnItemChildClickListener((quickAdapter, view, position) ->
                mApprovalListener.delItem(helper.getLayoutPosition(), position));
        recyclerView.setAdapter(adapter);
    }
}
