/*
 * A relation that can be invited, with its code, display name and photo.
 */
package com.meltenex.pkdg.bean.result.me;

/**
 * 可邀请的亲友关系
 */
public class RelativesRelationBean {

    //关系代码
    private String relation;
    private String name;
    private String photo;

    public String getRelation() {
        return relation;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }
}
