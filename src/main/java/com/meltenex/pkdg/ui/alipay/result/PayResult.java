/*
 * Copies resultStatus, result and memo from a payment SDK's result map, leaving all three null
 * when the map is null.
 */
package com.meltenex.pkdg.ui.alipay.result;

import java.util.Map;

/**
 * 支付宝 payV2 的返回：resultStatus 为 9000 表示支付成功
 */
public class PayResult {

    private final String resultStatus;
    private final String result;
    private final String memo;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
        result = rawResult == null ? null : rawResult.get("result");
        memo = rawResult == null ? null : rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        // Null fields print as the text null inside the braces.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
