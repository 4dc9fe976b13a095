/*
 * A class's contacts: its name and contact groups, with the list starting empty rather than null.
 */
package com.meltenex.pkdg.bean.result.news;

import java.util.ArrayList;
import java.util.List;

/**
 * 班级通讯录
 */
public class ContactClassBean {

    private String class_name;
    private List<ContactTypeBean> list = new ArrayList<>();

    public String getClass_name() {
        return class_name;
    }

    public List<ContactTypeBean> getList() {
        return list;
    }
}
