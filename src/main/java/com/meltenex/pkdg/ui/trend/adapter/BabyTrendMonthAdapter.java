/*
 * Supplies a single-layout adapter whose convert fills two text views from each
 * BabyTrendMonthBean.
 */
package com.meltenex.pkdg.ui.trend.adapter;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.trend.BabyTrendMonthBean;
import com.meltenex.pkdg.widget.brvah.BaseQuickAdapter;
import com.meltenex.pkdg.widget.brvah.BaseViewHolder;

import java.util.List;

/**
 * Binds one row per month: the month and its count of trends.
 */
public class BabyTrendMonthAdapter extends BaseQuickAdapter<BabyTrendMonthBean, BaseViewHolder> {

    public BabyTrendMonthAdapter(int layoutResId, List<BabyTrendMonthBean> list) {
        super(layoutResId, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, BabyTrendMonthBean item) {

        // The month text is shown as the bean returns it.
        helper.setText(R.id.baby_trend_month_item_time, item.getMonth_time());

        // The count is concatenated with the suffix, so 5 becomes "5个足迹".
        helper.setText(R.id.baby_trend_month_item_count, item.getMonth_count() + "个足迹");


    }
}
