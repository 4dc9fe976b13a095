/*
 * A page to open plus its share details: URL, title, description and image URL, all read-only
 * strings.
 */
package com.meltenex.pkdg.bean.result.common;

/**
 * 网页的地址和分享信息
 */
public class CommonWebResultBean {

    private String url;
    private String title;
    private String describe;
    private String image_url;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getDescribe() {
        return describe;
    }

    public String getImage_url() {
        return image_url;
    }
}
