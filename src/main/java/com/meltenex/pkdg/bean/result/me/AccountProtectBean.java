/*
 * Account-protection switch and the devices that have logged in.
 */
package com.meltenex.pkdg.bean.result.me;

import java.util.ArrayList;
import java.util.List;

/**
 * 账号保护
 */
public class AccountProtectBean {

    //1:开启
    private String protect_status;
    /**
     * Initialized empty so getList is non-null unless deserialization writes null.
     */
    private List<AccountProtectDeviceBean> list = new ArrayList<>();

    public String getProtect_status() {
        return protect_status;
    }

    public List<AccountProtectDeviceBean> getList() {
        return list;
    }
}
