/*
 * Lists chosen approvers in a dialog, each with a head view and nickname. A remove button is
 * hidden for default approvers (is_default "1") and shown for everyone else.
 */
package com.meltenex.pkdg.ui.baby_attend.adapter;

import android.view.View;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.baby_attend.ApproverBean;
import com.meltenex.pkdg.util.custom.str.StringUtils;
import com.meltenex.pkdg.widget.brvah.BaseQuickAdapter;
import com.meltenex.pkdg.widget.brvah.BaseViewHolder;
import com.meltenex.pkdg.widget.img.dd.DDHeadNameView;
import com.meltenex.pkdg.widget.rhelper.RTextView;

import java.util.List;

public class StaffSelectDialogAdapter extends BaseQuickAdapter<ApproverBean, BaseViewHolder> {

    public StaffSelectDialogAdapter(int layoutResId, List<ApproverBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApproverBean item) {
        DDHeadNameView ddHeadNameView = helper.getView(R.id.dhnv_staff_select_dialog_item_icon);

        ddHeadNameView.setNameOrImg(item.getNickname(), item.getPhoto());

        helper.setText(R.id.tv_staff_select_dialog_item_name, item.getNickname());

        RTextView rTextView = helper.getView(R.id.rtv_tv_staff_select_remove);

        if (StringUtils.equals("1", item.getIs_default())) {
            rTextView.setVisibility(View.GONE);
        }
        else {
            rTextView.setVisibility(View.VISIBLE);
        }

        // Registering the remove button's id sends taps on it to the adapter's child-click
        // listener, where the owner handles the removal, instead of to the row click.
        helper.addOnClickListener(R.id.rtv_tv_staff_select_remove);
    }
}
