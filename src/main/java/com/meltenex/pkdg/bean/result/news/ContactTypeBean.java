/*
 * A contact group: type, display name, a count kept as a string, and its members, with the list
 * starting empty.
 */
package com.meltenex.pkdg.bean.result.news;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录分组
 */
public class ContactTypeBean {

    //group:群聊
    private String type;
    private String type_name;
    /**
     * Nothing keeps count in step with list.size(); the two are separate fields.
     */
    private String count;
    private List<ContactUserBean> list = new ArrayList<>();

    public String getType() {
        return type;
    }

    public String getType_name() {
        return type_name;
    }

    public String getCount() {
        return count;
    }

    public List<ContactUserBean> getList() {
        return list;
    }
}
