/*
 * Renders staff rows in a selection list, each showing a nickname and a head view built from the
 * name or photo. A row's check icon is marked selected when its user id is in the set handed to
 * the constructor.
 */
package com.meltenex.pkdg.ui.baby_attend.adapter;

import android.widget.ImageView;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.baby_attend.StaffSelectBean;
import com.meltenex.pkdg.widget.brvah.BaseQuickAdapter;
import com.meltenex.pkdg.widget.brvah.BaseViewHolder;
import com.meltenex.pkdg.widget.img.dd.DDHeadNameView;

import java.util.List;
import java.util.Set;

public class StaffSelectAdapter extends BaseQuickAdapter<StaffSelectBean, BaseViewHolder> {

    /**
     * The set of chosen user ids, held by reference and only read here, so the owner's changes
     * show on the next bind.
     */
    private Set<String> mSet;

    public StaffSelectAdapter(int layoutResId, List<StaffSelectBean> data, Set<String> set) {
        super(layoutResId, data);

        mSet = set;
    }

    @Override
    protected void convert(BaseViewHolder helper, StaffSelectBean item) {
        ImageView ivSelect = helper.getView(R.id.iv_staff_select_employee_item);
        DDHeadNameView ddHeadNameView = helper.getView(R.id.dhnv_staff_select_employee_item_icon);

        helper.setText(R.id.tv_staff_select_employee_item_name, item.getNick_name());

        ddHeadNameView.setNameOrImg(item.getNick_name(), item.getPhoto());

        // Both branches set the flag because row views are reused, and a stale selected state
        // would otherwise carry over.
        if (mSet.contains(item.getUser_id())) {
            ivSelect.setSelected(true);
        }
        else {
            ivSelect.setSelected(false);
        }

    }

}
