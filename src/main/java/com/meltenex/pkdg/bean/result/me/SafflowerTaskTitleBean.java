/*
 * Groups tasks under a title; unlike most beans here it has setters, so client code builds it
 * itself.
 */
package com.meltenex.pkdg.bean.result.me;

import java.util.List;

/**
 * 小红花任务分组（客户端拼装）
 */
public class SafflowerTaskTitleBean {

    private String title;
    /**
     * No initializer: stays null until setTaskList is called.
     */
    private List<SafflowerTaskBean> taskList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<SafflowerTaskBean> getTaskList() {
        return taskList;
    }

    public void setTaskList(List<SafflowerTaskBean> taskList) {
        this.taskList = taskList;
    }
}
