/*
 * One device that logged in, with its id, name and vendor, all read-only strings.
 */
package com.meltenex.pkdg.bean.result.me;

/**
 * 登录过的设备
 */
public class AccountProtectDeviceBean {

    private String id;
    private String device_name;
    private String device_vendor;

    public String getId() {
        return id;
    }

    public String getDevice_name() {
        return device_name;
    }

    public String getDevice_vendor() {
        return device_vendor;
    }
}
