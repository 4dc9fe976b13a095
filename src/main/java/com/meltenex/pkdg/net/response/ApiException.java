/*
 * Unchecked exception carrying the server's code alongside its message, so observers can branch on
 * the code.
 */
package com.meltenex.pkdg.net.response;

/**
 * 服务器返回的非成功状态码及其信息
 */
public class ApiException extends RuntimeException {

    private final String code;

    public ApiException(String code, String msg) {
        super(msg);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
