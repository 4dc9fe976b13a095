/*
 * Detail of one monitoring payment: trade number, amount, months, expiry date, payment time, payer
 * name, payment type and receipt seal image. Unlike MonitoryPayRecordBean it has no ID, but it
 * adds expiry, payer and seal. Every field is read-only.
 */
package com.meltenex.pkdg.bean.result.baby_charge;

/**
 * 监控缴费记录详情
 */
public class MonitoryPayRecordInfoBean {

    private String out_trade_no;
    private String pay_amount;
    private String month;
    private String expire_date;
    private String pay_time;
    private String nick_name;
    /**
     * The payment type as the raw response string.
     */
    private String pay_type;
    private String voucher_seal;

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getPay_amount() {
        return pay_amount;
    }

    public String getMonth() {
        return month;
    }

    public String getExpire_date() {
        return expire_date;
    }

    public String getPay_time() {
        return pay_time;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getPay_type() {
        return pay_type;
    }

    public String getVoucher_seal() {
        return voucher_seal;
    }
}
