/*
 * Callbacks that DiscoverPresenter drives: grouped recommendations, which always arrive as a list,
 * and the type menu, which can succeed or fail with a message.
 */
package com.meltenex.pkdg.ui.discover.pv.view;

import com.meltenex.pkdg.bean.result.discover.DiscoverReTypeBean;
import com.meltenex.pkdg.bean.result.discover.DiscoverTypeBean;
import com.meltenex.pkdg.mvp.BaseMvpView;

import java.util.List;

public interface DiscoverView extends BaseMvpView {
    void getReSuccess(List<DiscoverReTypeBean> list);
    void getMenuFail(String value);
    void getMenuSuccess(List<DiscoverTypeBean> list);
}
