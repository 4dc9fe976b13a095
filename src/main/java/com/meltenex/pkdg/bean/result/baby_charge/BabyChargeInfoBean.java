/*
 * Bill detail: child and class, order number, item name, charge period, total and itemised lines,
 * all read-only.
 */
package com.meltenex.pkdg.bean.result.baby_charge;

import java.util.ArrayList;
import java.util.List;

/**
 * 账单详情
 */
public class BabyChargeInfoBean {

    private String baby_name;
    private String class_name;
    private String order_no;
    private String item_name;
    private String charge_start_date;
    private String charge_end_date;
    //为空时不显示支付按钮
    private String total_money;
    /**
     * Starts empty, so a bill sent without items iterates zero times unless the field is
     * overwritten with null.
     */
    private List<BabyChargeInfoItemBean> item = new ArrayList<>();

    public String getBaby_name() {
        return baby_name;
    }

    public String getClass_name() {
        return class_name;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getItem_name() {
        return item_name;
    }

    public String getCharge_start_date() {
        return charge_start_date;
    }

    public String getCharge_end_date() {
        return charge_end_date;
    }

    /**
     * Null when the response leaves it out. Callers deciding on payment should check for blank as
     * well as null.
     */
    public String getTotal_money() {
        return total_money;
    }

    public List<BabyChargeInfoItemBean> getItem() {
        return item;
    }
}
