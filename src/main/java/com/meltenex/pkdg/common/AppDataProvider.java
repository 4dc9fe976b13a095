/*
 * Static payment helpers with no state of their own: one writes three values to the default shared
 * preferences, the other maps a JSON string to a PayReq.
 */
package com.meltenex.pkdg.common;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.xuexiang.xutil.data.SPUtils;

/**
 * 支付相关的数据处理
 */
public class AppDataProvider {

    /**
     * 微信支付前保存支付类型，支付回调时据此区分页面
     */
    public static void cacheSpWchatType(String payType, String intentOne, String intentTwo) {
        // Each put targets its own key, and a later call overwrites all three, so only the most
        // recent payment's values remain.
        SPUtils.putString(SPUtils.getDefaultSharedPreferences(), Constant.WCHATPAY_PAY_TYPE, payType);
        SPUtils.putString(SPUtils.getDefaultSharedPreferences(), Constant.WCHATPAY_PAY_TYPE_INTNET_ONE, intentOne);
        SPUtils.putString(SPUtils.getDefaultSharedPreferences(), Constant.WCHATPAY_PAY_TYPE_INTNET_TWO, intentTwo);
    }

    /**
     * 服务器返回的微信支付参数（JSON）转为 PayReq，无法解析时返回 null
     */
    public static PayReq getWchatPayReq(String orderInfo) {
        JSONObject json;
        try {
            // A malformed string throws JSONException and yields null; null input comes back as a
            // null object, hence the second check.
            json = JSON.parseObject(orderInfo);
        } catch (JSONException e) {
            return null;
        }
        if (json == null) {
            return null;
        }
        PayReq req = new PayReq();
        // Keys are read in lowercase as sent; a missing key leaves that field null rather than
        // failing.
        req.appId = json.getString("appid");
        req.partnerId = json.getString("partnerid");
        req.prepayId = json.getString("prepayid");
        req.packageValue = json.getString("package");
        req.nonceStr = json.getString("noncestr");
        req.timeStamp = json.getString("timestamp");
        req.sign = json.getString("sign");
        return req;
    }
}
