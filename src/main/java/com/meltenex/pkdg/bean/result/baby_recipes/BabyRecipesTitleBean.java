/*
 * One meal with its title, time and dishes. The dishes start as an empty list, so a meal without
 * dishes gives no entries instead of null.
 */
package com.meltenex.pkdg.bean.result.baby_recipes;

import java.util.ArrayList;
import java.util.List;

/**
 * 一餐（早餐、午餐…）及其菜品
 */
public class BabyRecipesTitleBean {

    private String title;
    private String time;
    private List<BBRecipesContentBean> recipes = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public List<BBRecipesContentBean> getRecipes() {
        return recipes;
    }
}
