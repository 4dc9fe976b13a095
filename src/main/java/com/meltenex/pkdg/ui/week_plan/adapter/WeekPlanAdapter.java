/*
 * RecyclerView adapter that fills one row per WeekPlanDataBean, writing a time label, a morning
 * text and an afternoon text.
 */
package com.meltenex.pkdg.ui.week_plan.adapter;

import androidx.annotation.Nullable;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.week_plan.WeekPlanDataBean;
import com.meltenex.pkdg.widget.brvah.BaseQuickAdapter;
import com.meltenex.pkdg.widget.brvah.BaseViewHolder;

import java.util.List;

public class WeekPlanAdapter extends BaseQuickAdapter<WeekPlanDataBean, BaseViewHolder> {
    public WeekPlanAdapter(int layoutResId, @Nullable List<WeekPlanDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeekPlanDataBean item) {
        // Joins fixed text with W and D. For example, W "3" and D "x" give "周3   (x)".
        helper.setText(R.id.week_plan_item_time, "周" +
                item.getW() + "   (" + item.getD() + ")");
        helper.setText(R.id.week_plan_item_am, item.getA());
        helper.setText(R.id.week_plan_item_pm, item.getP());
    }
}
