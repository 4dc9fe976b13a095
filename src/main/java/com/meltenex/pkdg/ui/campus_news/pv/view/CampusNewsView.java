/*
 * Callbacks through which CampusNewsPresenter delivers a news page, the category list, or a
 * failure message; getListFail serves both the news and the category requests.
 */
package com.meltenex.pkdg.ui.campus_news.pv.view;

import com.meltenex.pkdg.bean.result.campus_news.CampusNewsBean;
import com.meltenex.pkdg.mvp.BaseMvpView;
import com.meltenex.pkdg.ui.campus_news.Category_listBean;

import java.util.List;

public interface CampusNewsView extends BaseMvpView {

    void getListSuccess(List<CampusNewsBean> bean);

    void getCategory_listSuccess(List<Category_listBean> bean);

    void getListFail(String error);

}
