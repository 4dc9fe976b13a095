/*
 * Callbacks the baby recipe presenter drives: unwrapped recipe data on success, a message on any
 * failure from either request, and the raw week-list response.
 */
package com.meltenex.pkdg.ui.baby_recipes.pv.view;

import com.meltenex.pkdg.bean.result.baby_recipes.BabyRecipesDataBean;
import com.meltenex.pkdg.bean.result.baby_recipes.BiDietBean;
import com.meltenex.pkdg.mvp.BaseMvpView;
import com.meltenex.pkdg.net.response.Response;

import java.util.List;

/**
 * <pre>
 *     desc   : 宝宝餐食谱
 * </pre>
 */
public interface BabyRecipesView extends BaseMvpView {

    void getDataSuccess(BabyRecipesDataBean data);

    void getDataFail(String message);
    void listweek(Response<List<BiDietBean>> bean);
}
