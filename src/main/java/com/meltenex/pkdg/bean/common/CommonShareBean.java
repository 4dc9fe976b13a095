/*
 * A read-only share payload of title, link URL and description. It has no setters or constructor
 * arguments.
 */
package com.meltenex.pkdg.bean.common;

/**
 * 微信邀请亲友的分享信息
 */
public class CommonShareBean {

    private String title;
    private String url;
    private String desc;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getDesc() {
        return desc;
    }
}
