/*
 * Callbacks for the relatives screen: the loaded relatives data, and the raw response after
 * deleting one.
 */
package com.meltenex.pkdg.ui.me.pv.view;

import com.meltenex.pkdg.bean.result.me.RelativesBean;
import com.meltenex.pkdg.mvp.BaseMvpView;
import com.meltenex.pkdg.net.response.Response;

/**
 * 亲友团：列表与删除的回调
 */
public interface RelativesView extends BaseMvpView {

    void getDataSuccess(RelativesBean result);

    void delRelativeSuccess(Response<Object> response);
}
