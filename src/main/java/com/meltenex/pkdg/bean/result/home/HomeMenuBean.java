/*
 * Read-only holder for one home menu entry: a template id, a title and an icon, each with a getter
 * and none settable here.
 */
package com.meltenex.pkdg.bean.result.home;

/**
 * 首页菜单
 */
public class HomeMenuBean {

    //菜单类型
    private String template_id;
    private String title;
    private String icon;

    public String getTemplate_id() {
        return template_id;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }
}
