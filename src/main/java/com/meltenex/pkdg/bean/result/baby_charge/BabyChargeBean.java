/*
 * One unpaid bill in a list: ID, join date, order number, item name and total, all strings.
 */
package com.meltenex.pkdg.bean.result.baby_charge;

/**
 * 待缴费账单
 */
public class BabyChargeBean {

    private String id;
    private String charge_join_date;
    private String order_no;
    private String item_name;
    /**
     * The amount is a string, so it must be parsed before any comparing or summing.
     */
    private String total_money;

    public String getId() {
        return id;
    }

    public String getCharge_join_date() {
        return charge_join_date;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getItem_name() {
        return item_name;
    }

    public String getTotal_money() {
        return total_money;
    }
}
