/*
 * Pairs one MonitorPayUserBean with a list of MonitorPayPackageBean entries.
 */
package com.meltenex.pkdg.bean.result.baby_charge;

import java.util.ArrayList;
import java.util.List;

public class MonitorPayBean {

    private MonitorPayUserBean info;
    private List<MonitorPayPackageBean> package_list;

    public MonitorPayUserBean getInfo() {
        return info;
    }

    public void setInfo(MonitorPayUserBean info) {
        this.info = info;
    }

    /**
     * Never returns null. An unset list yields a fresh empty ArrayList that is not stored, so
     * items added to it are lost; use setPackage_list to keep them.
     */
    public List<MonitorPayPackageBean> getPackage_list() {
        return package_list == null ? new ArrayList<>() : package_list;
    }

    public void setPackage_list(List<MonitorPayPackageBean> package_list) {
        this.package_list = package_list;
    }
}
