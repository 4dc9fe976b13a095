/*
 * Callbacks that deliver one BabyTrendBean on success or a message string on failure.
 */
package com.meltenex.pkdg.ui.trend.pv.view;

import com.meltenex.pkdg.bean.result.trend.BabyTrendBean;
import com.meltenex.pkdg.mvp.BaseMvpView;

public interface ClassTrendInfoView extends BaseMvpView{

    void getInfoSuccess(BabyTrendBean bean);

    void getInfoFail(String message);
}
