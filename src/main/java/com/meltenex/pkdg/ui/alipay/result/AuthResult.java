/*
 * Parses a payment SDK's auth result map: status and result are copied, and result_code is pulled
 * from the ampersand-separated result string.
 */
package com.meltenex.pkdg.ui.alipay.result;

import java.util.Map;

/**
 * 支付宝授权的返回：resultStatus 为 9000 且 result 中的 result_code 为 200 表示授权成功
 */
public class AuthResult {

    private final String resultStatus;
    private final String result;
    private String resultCode;

    /**
     * @param removeBrackets 去掉 result 中各值外面的引号
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map leaves every field null instead of throwing.
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
        result = rawResult == null ? null : rawResult.get("result");
        if (result != null) {
            // Example: result a=1&result_code="200" with removeBrackets gives 200 and without it
            // gives "200" with quotes. If several pairs match, the last wins; with no match,
            // resultCode stays null.
            for (String pair : result.split("&")) {
                if (pair.startsWith("result_code=")) {
                    resultCode = pair.substring("result_code=".length());
                    if (removeBrackets) {
                        resultCode = resultCode.replace("\"", "");
                    }
                }
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    @Override
    public String toString() {
        return "authCode={" + resultCode + "}; resultStatus={" + resultStatus + "}; result={" + result + "}";
    }
}
