/*
 * Callbacks for the favorites screen: the loaded article list or an error message, and the raw
 * response after removing a favorite.
 */
package com.meltenex.pkdg.ui.me.pv.view;

import com.meltenex.pkdg.bean.result.discover.DiscoverListBean;
import com.meltenex.pkdg.mvp.BaseMvpView;
import com.meltenex.pkdg.net.response.Response;

import java.util.List;

/**
 * 我的收藏：列表与取消收藏的回调
 */
public interface ArticleDiscoverView extends BaseMvpView {

    void getListSuccess(List<DiscoverListBean> list);

    void getListFail(String errMsg);

    void delSuccess(Response<Object> response);
}
