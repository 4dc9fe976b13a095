/*
 * Holds the relatives page data as two lists, the search results and the bottom relation list.
 * Each getter turns a null field into a fresh empty list that is not stored back.
 */
package com.meltenex.pkdg.bean.result.me;

import java.util.ArrayList;
import java.util.List;

public class RelativesBean {

    //搜索列表
    private List<RelativesListBean> list;
    //底部关系列表
    private List<RelativesRelationBean> relation;

    public List<RelativesListBean> getList() {
        return list == null ? new ArrayList<>() : list;
    }

    public void setList(List<RelativesListBean> list) {
        this.list = list;
    }

    public List<RelativesRelationBean> getRelation() {
        return relation == null ? new ArrayList<>() : relation;
    }

    public void setRelation(List<RelativesRelationBean> relation) {
        this.relation = relation;
    }
}
