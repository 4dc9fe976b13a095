/*
 * One paid record in the history list: ID, payment date, item name and amount as strings. It has
 * no setters, so it is read-only once filled.
 */
package com.meltenex.pkdg.bean.result.baby_charge;

/**
 * 缴费记录
 */
public class BabyChargeRecordBean {

    private String id;
    private String charge_date;
    private String item_name;
    private String total_money;

    public String getId() {
        return id;
    }

    public String getCharge_date() {
        return charge_date;
    }

    public String getItem_name() {
        return item_name;
    }

    public String getTotal_money() {
        return total_money;
    }
}
