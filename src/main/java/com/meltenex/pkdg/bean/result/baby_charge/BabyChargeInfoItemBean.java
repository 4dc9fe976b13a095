/*
 * One charge line, an item name with its total price string.
 */
package com.meltenex.pkdg.bean.result.baby_charge;

/**
 * 账单里的收费项
 */
public class BabyChargeInfoItemBean {

    private String item_name;
    private String total_price;

    public String getItem_name() {
        return item_name;
    }

    public String getTotal_price() {
        return total_price;
    }
}
