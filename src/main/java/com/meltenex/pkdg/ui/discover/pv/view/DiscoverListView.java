/*
 * Callbacks that DiscoverListPresenter drives: one page of items on success, or an error text for
 * missing data and API errors.
 */
package com.meltenex.pkdg.ui.discover.pv.view;

import com.meltenex.pkdg.bean.result.discover.DiscoverListBean;
import com.meltenex.pkdg.mvp.BaseMvpView;

import java.util.List;

public interface DiscoverListView extends BaseMvpView {
    void getListFail(String value);

    void getListSuccess(List<DiscoverListBean> list);
}
