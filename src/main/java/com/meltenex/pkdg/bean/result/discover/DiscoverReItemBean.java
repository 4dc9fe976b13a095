/*
 * One recommended article: id, title, two image fields and read count, all read-only strings.
 */
package com.meltenex.pkdg.bean.result.discover;

/**
 * 推荐里的一篇文章
 */
public class DiscoverReItemBean {

    private String id;
    private String title;
    private String image;
    private String article_img;
    /**
     * The read count is a string, so it must be parsed before any arithmetic.
     */
    private String read_number;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getArticle_img() {
        return article_img;
    }

    public String getRead_number() {
        return read_number;
    }
}
