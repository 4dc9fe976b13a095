/*
 * Latest app version string and its download URL, both read-only.
 */
package com.meltenex.pkdg.bean.result.me;

/**
 * 最新版本
 */
public class NewVersionBean {

    private String version;
    private String url;

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }
}
