/*
 * Home-page banner whose four fields are set only through the constructor and never change
 * afterwards.
 */
package com.meltenex.pkdg.bean.result.home;

/**
 * 首页广告图
 */
public class HomeImageBean {

    private String id;
    private String name;
    //图片地址
    private String images;
    //点击打开的网页
    private String url;

    /**
     * Arguments are stored as given, with no null checks.
     */
    public HomeImageBean(String id, String name, String images, String url) {
        this.id = id;
        this.name = name;
        this.images = images;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getImages() {
        return images;
    }

    public String getUrl() {
        return url;
    }
}
