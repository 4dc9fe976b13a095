/*
 * Generic reply envelope; code is a string, so success checks compare it against the text "200".
 */
package com.meltenex.pkdg.net.response;

/**
 * 服务器统一返回格式 {"code":"200","msg":"...","data":...}
 */
public class Response<T> {

    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
