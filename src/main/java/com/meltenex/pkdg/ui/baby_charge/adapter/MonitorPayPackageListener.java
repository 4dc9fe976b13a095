/*
 * Called when the user picks a package that was not already selected.
 */
package com.meltenex.pkdg.ui.baby_charge.adapter;

import com.meltenex.pkdg.bean.result.baby_charge.MonitorPayPackageBean;

public interface MonitorPayPackageListener {
    void selectPackageItem(MonitorPayPackageBean item);
}
