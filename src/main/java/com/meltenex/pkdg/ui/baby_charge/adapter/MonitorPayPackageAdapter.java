/*
 * Lists pay packages with single selection. mSet holds the id of the chosen package, convert marks
 * a row's price view selected when its id is in the set, and a row click replaces the selection,
 * tells the listener, then redraws all rows.
 */
package com.meltenex.pkdg.ui.baby_charge.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.baby_charge.MonitorPayPackageBean;
import com.meltenex.pkdg.widget.brvah.BaseQuickAdapter;
import com.meltenex.pkdg.widget.brvah.BaseViewHolder;
import com.meltenex.pkdg.widget.rhelper.RTextView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MonitorPayPackageAdapter extends BaseQuickAdapter<MonitorPayPackageBean, BaseViewHolder> {

    private MonitorPayPackageListener mMonitorPayPackageListener;
    /**
     * Holds at most one id, since a click clears the set before adding. It starts empty, so no
     * package is selected until the first click.
     */
    private Set<String> mSet;

    public MonitorPayPackageAdapter(int layoutResId, List<MonitorPayPackageBean> data) {
        super(layoutResId, data);
        mSet = new HashSet<>();
    }

    public void setMonitorPayPackageListener(MonitorPayPackageListener monitorPayPackageListener) {
        this.mMonitorPayPackageListener = monitorPayPackageListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, MonitorPayPackageBean item) {
        helper.setText(R.id.monitor_pay_package_item_month, item.getMonth());
        RTextView rTextView = helper.getView(R.id.monitor_pay_package_item_price);
        LinearLayout linearLayout = helper.getView(R.id.ll_monitor_pay_package_item);
        // Selection is set on every bind, because recycled holders would otherwise keep the
        // selected look of another row.
        rTextView.setSelected(mSet.contains(item.getId()));
        rTextView.setText(item.getPrice());

        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, with A selected, a click on B turns {A} into {B} and the listener
                // receives B. A second click on B only redraws and does not notify again.
                if (!mSet.contains(item.getId())) {
                    mSet.clear();
                    mSet.add(item.getId());
                    if (mMonitorPayPackageListener != null) {
                        mMonitorPayPackageListener.selectPackageItem(item);
                    }
                }
                // A full refresh is needed so that the previously selected row is rebound and
                // loses its selected state.
                MonitorPayPackageAdapter.this.notifyDataSetChanged();
            }
        });
    }
}
