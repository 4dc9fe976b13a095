/*
 * One campus news item: title, cover image, date, author, click count, and a type code with an
 * optional link URL.
 */
package com.meltenex.pkdg.bean.result.campus_news;

/**
 * 校园新闻
 */
public class CampusNewsBean {

    private String id;
    private String title;
    private String image_url;
    private String created_at;
    private String user_name;
    /**
     * The click count arrives as a string, so it must be parsed before any arithmetic.
     */
    private String clicks;
    //2:外部链接
    private String news_type;
    private String link_url;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getClicks() {
        return clicks;
    }

    /**
     * The raw type code. Calling equals on a literal avoids a NullPointerException when the code
     * is absent.
     */
    public String getNews_type() {
        return news_type;
    }

    public String getLink_url() {
        return link_url;
    }
}
