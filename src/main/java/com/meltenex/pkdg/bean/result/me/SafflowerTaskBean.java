/*
 * One task with its type, status, name, description, reward value, and progress count against a
 * target.
 */
package com.meltenex.pkdg.bean.result.me;

/**
 * 小红花任务
 */
public class SafflowerTaskBean {

    //1:签到 6:分享 …
    private String type;
    //1:去完成 2:已完成
    private String status;
    private String name;
    private String desc;
    private String value;
    /**
     * now_num and num are strings; showing progress such as 3 of 5 means parsing both, which fails
     * on null or empty.
     */
    private String now_num;
    private String num;

    public String getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getValue() {
        return value;
    }

    public String getNow_num() {
        return now_num;
    }

    public String getNum() {
        return num;
    }
}
