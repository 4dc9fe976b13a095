/*
 * Callbacks that WeekPlanPresenter uses to deliver a loaded week plan, or a failure message, to
 * the screen.
 */
package com.meltenex.pkdg.ui.week_plan.pv.view;

import com.meltenex.pkdg.bean.result.week_plan.WeekPlanBean;
import com.meltenex.pkdg.mvp.BaseMvpView;

public interface WeekPlanView extends BaseMvpView {

    void getDataSuccess(WeekPlanBean result);

    void getDataFail(String msg);
}
