/*
 * One camera feed, with its stream URL and channel name, both read-only.
 */
package com.meltenex.pkdg.bean.result.baby_charge;

/**
 * 一路监控画面
 */
public class BabyMonitorListBean {

    private String url;
    private String channel_name;

    public String getUrl() {
        return url;
    }

    public String getChannel_name() {
        return channel_name;
    }
}
