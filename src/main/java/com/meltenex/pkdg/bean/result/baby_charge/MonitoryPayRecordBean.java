/*
 * One monitoring payment in the history list: record ID, trade number, months bought, amount paid
 * and payment time.
 */
package com.meltenex.pkdg.bean.result.baby_charge;

/**
 * 监控缴费记录
 */
public class MonitoryPayRecordBean {

    private String id;
    private String out_trade_no;
    private String month;
    /**
     * The amount is a string, so it must be parsed before any arithmetic.
     */
    private String pay_amount;
    private String pay_time;

    public String getId() {
        return id;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getMonth() {
        return month;
    }

    public String getPay_amount() {
        return pay_amount;
    }

    public String getPay_time() {
        return pay_time;
    }
}
