/*
 * One purchasable monitoring plan: ID, length in months, price and effective date, all as strings.
 */
package com.meltenex.pkdg.bean.result.baby_charge;

/**
 * 监控开通套餐
 */
public class MonitorPayPackageBean {

    private String id;
    private String month;
    private String price;
    private String effective_date;

    public String getId() {
        return id;
    }

    public String getMonth() {
        return month;
    }

    public String getPrice() {
        return price;
    }

    public String getEffective_date() {
        return effective_date;
    }
}
