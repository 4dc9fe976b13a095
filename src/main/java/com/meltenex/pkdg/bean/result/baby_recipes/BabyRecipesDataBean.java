/*
 * A day's recipes in three parts: picture URLs, meals with their dishes, and an optional HTML
 * template keyed by template_id.
 */
package com.meltenex.pkdg.bean.result.baby_recipes;

import java.util.ArrayList;
import java.util.List;

/**
 * 某天的食谱
 */
public class BabyRecipesDataBean {

    //食谱图片
    private List<String> picArray = new ArrayList<>();
    /**
     * Meals in the order received. The list is empty by default, so a day without meals yields no
     * entries.
     */
    private List<BabyRecipesTitleBean> children = new ArrayList<>();
    //为空时不显示模板
    private String template_id;
    //模板 HTML
    private String template_content;

    public List<String> getPicArray() {
        return picArray;
    }

    public List<BabyRecipesTitleBean> getChildren() {
        return children;
    }

    public String getTemplate_id() {
        return template_id;
    }

    public String getTemplate_content() {
        return template_content;
    }
}
