/*
 * One dish, made of a name and an optional ingredient string, both read-only.
 */
package com.meltenex.pkdg.bean.result.baby_recipes;

/**
 * 一道菜
 */
public class BBRecipesContentBean {

    private String name;
    //食材，为空时不显示
    private String material;

    public String getName() {
        return name;
    }

    public String getMaterial() {
        return material;
    }
}
