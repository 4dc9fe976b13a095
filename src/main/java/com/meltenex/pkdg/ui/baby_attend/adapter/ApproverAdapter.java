/*
 * Binds each person's avatar and name, and shows a delete button only when the list is editable
 * and the person is not a default one.
 */
package com.meltenex.pkdg.ui.baby_attend.adapter;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.baby_attend.ApproverBean;
import com.meltenex.pkdg.widget.brvah.BaseQuickAdapter;
import com.meltenex.pkdg.widget.brvah.BaseViewHolder;
import com.meltenex.pkdg.widget.img.dd.DDHeadNameView;

import java.util.List;

/**
 * 审批人/抄送人头像列表；可编辑时非默认人员显示删除按钮，点击交给 OnItemChildClickListener
 */
public class ApproverAdapter extends BaseQuickAdapter<ApproverBean, BaseViewHolder> {

    private boolean mEdit;

    public ApproverAdapter(int layoutResId, List<ApproverBean> data, boolean edit) {
        super(layoutResId, data);
        mEdit = edit;
    }

    @Override
    protected void convert(BaseViewHolder helper, ApproverBean item) {
        DDHeadNameView ddHeadNameView = helper.getView(R.id.approver_item_icon);
        ddHeadNameView.setNameOrImg(item.getNickname(), item.getPhoto());
        helper.setText(R.id.approver_item_name, item.getNickname());
        //默认人员不可删除
        helper.setGone(R.id.approver_item_del, mEdit && !"1".equals(item.getIs_default()));
        // The click is registered on every bind, though a hidden button takes no taps. The owner's
        // child click listener receives the person's position.
        helper.addOnClickListener(R.id.approver_item_del);
    }
}
