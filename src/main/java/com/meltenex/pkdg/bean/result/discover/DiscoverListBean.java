/*
 * Holds one entry of a discover list as read from a server response, and tells a multi-type list
 * adapter which layout to use for it. All fields are strings with plain getters and setters. The
 * only logic is getItemType, which picks a view type from discover_status and article_img.
 * Changing either field after the entry is shown changes the type it reports on the next call.
 */
package com.meltenex.pkdg.bean.result.discover;

import com.meltenex.pkdg.util.custom.str.StringUtils;
import com.meltenex.pkdg.widget.brvah.entity.MultiItemEntity;

public class DiscoverListBean implements MultiItemEntity {

    private String id;

    private String title;

    private String type_id;
    //专题文章的图片
    private String article_img;
    //图片
    private String image;
    //'1新创建,2审核通过,3审核不通过',
    private String discover_status;
    //作者头像
    private String author_image;
    //作者名字
    private String author;
    //喜欢次数
    private String like_number;
    //阅读次数
    private String read_number;
    //创建时间
    private String created_at;

    /**
     * Display text for discover_status, filled separately by the response rather than derived
     * here; getItemType ignores it.
     */
    private String discover_status_name;

    private String type_name;

    @Override
    public int getItemType() {
        if ("2".equals(discover_status) || "3".equals(discover_status)) return 2;//大图
        if (StringUtils.isNotBlank(article_img)) return 0;//有图
        return 1;//无图
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public String getArticle_img() {
        return article_img;
    }

    public void setArticle_img(String article_img) {
        this.article_img = article_img;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDiscover_status() {
        return discover_status;
    }

    public void setDiscover_status(String discover_status) {
        this.discover_status = discover_status;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getAuthor_image() {
        return author_image;
    }

    public void setAuthor_image(String author_image) {
        this.author_image = author_image;
    }

    public String getLike_number() {
        return like_number;
    }

    public void setLike_number(String like_number) {
        this.like_number = like_number;
    }

    public String getRead_number() {
        return read_number;
    }

    public void setRead_number(String read_number) {
        this.read_number = read_number;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getDiscover_status_name() {
        return discover_status_name;
    }

    public void setDiscover_status_name(String discover_status_name) {
        this.discover_status_name = discover_status_name;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }
}
