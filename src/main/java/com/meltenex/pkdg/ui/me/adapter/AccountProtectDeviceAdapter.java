/*
 * Binds each protected-device entry to a list row, filling two text fields and wiring the row's
 * delete control so that taps go to the adapter's child-click listener rather than being handled
 * here.
 */
package com.meltenex.pkdg.ui.me.adapter;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.me.AccountProtectDeviceBean;
import com.meltenex.pkdg.widget.brvah.BaseQuickAdapter;
import com.meltenex.pkdg.widget.brvah.BaseViewHolder;

import java.util.List;

public class AccountProtectDeviceAdapter extends BaseQuickAdapter<AccountProtectDeviceBean, BaseViewHolder> {

    public AccountProtectDeviceAdapter(int layoutResId, List<AccountProtectDeviceBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AccountProtectDeviceBean item) {
        holder.setText(R.id.account_device_item_device_name,item.getDevice_name());
        holder.setText(R.id.account_device_item_device_id,item.getDevice_vendor());
        // Registers the delete view with the adapter on every bind, so whoever owns the adapter
        // decides what deleting the tapped item means.
        holder.addOnClickListener(R.id.account_device_item_del);
    }
}
