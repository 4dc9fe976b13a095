/*
 * Callbacks the menu list presenter calls: the non-empty menu list on success, or a message on
 * failure.
 */
package com.meltenex.pkdg.ui.home.pv.view;

import com.meltenex.pkdg.bean.result.home.HomeMenuBean;
import com.meltenex.pkdg.mvp.BaseMvpView;

import java.util.List;

public interface HomeMenuMoreView extends BaseMvpView {

    void getMenuSuccess(List<HomeMenuBean> dataBean);

    void getMenuFail(String msg);
}
