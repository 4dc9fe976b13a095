/*
 * Shows one weekday label per BiDietBean and marks as selected the label whose week date equals
 * the stored selection string. setData and setSelectStr both replace that string and redraw every
 * row.
 */
package com.meltenex.pkdg.ui.baby_recipes.adapter;

import android.widget.TextView;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.baby_recipes.BiDietBean;
import com.meltenex.pkdg.widget.brvah.BaseQuickAdapter;
import com.meltenex.pkdg.widget.brvah.BaseViewHolder;

import java.util.List;

public class DateWeekAdapter extends BaseQuickAdapter<BiDietBean, BaseViewHolder> {

    /**
     * Compared with equals in convert, so it must not be null. The empty default matches no item
     * whose week date is non-empty.
     */
    private String mSelectStr = "";

    public DateWeekAdapter(int layoutResId, List<BiDietBean> data, String selectStr) {
        super(layoutResId, data);
        this.mSelectStr = selectStr;
    }

    public void setData(String selectStr) {
        this.mSelectStr = selectStr;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, BiDietBean item) {
        TextView textView = holder.getView(R.id.tv_bb_diet_week_item);
        textView.setText(item.getWeek_name());
        // The state is set in both branches so a recycled view drops a highlight left from an
        // earlier item. For example, with selection "2020-04-21", only the item with that week
        // date is selected.
        if (mSelectStr.equals(item.getWeek_date())) {
            textView.setSelected(true);
        } else {
            textView.setSelected(false);
        }
    }

    /**
     * 设置选中状态的字
     */
    public void setSelectStr(String date) {
        this.mSelectStr = date;
        notifyDataSetChanged();
    }
}
