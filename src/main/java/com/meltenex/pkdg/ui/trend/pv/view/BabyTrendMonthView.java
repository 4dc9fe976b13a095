/*
 * Callbacks that report either a list of BabyTrendMonthBean entries or a failure message string.
 */
package com.meltenex.pkdg.ui.trend.pv.view;

import com.meltenex.pkdg.bean.result.trend.BabyTrendMonthBean;
import com.meltenex.pkdg.mvp.BaseMvpView;

import java.util.List;

public interface BabyTrendMonthView extends BaseMvpView {

    void getListSuccess(List<BabyTrendMonthBean> list);

    void getListFail(String message);
}
