/*
 * Callbacks a presenter uses to deliver BBNewsBean list pages, list failures, a JSONObject info
 * result and a delete result, each delivered as the full Response wrapper.
 */
package com.meltenex.pkdg.ui.work.pv.view;

import com.alibaba.fastjson.JSONObject;
import com.meltenex.pkdg.mvp.BaseMvpView;
import com.meltenex.pkdg.net.response.CommonPage;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.ui.work.adapter.BBNewsBean;

public interface BBNewsView extends BaseMvpView {
    void getListSuccess(Response<CommonPage<BBNewsBean>> response);
    void getListFail(String msg);
    void getInfoSuccess(Response<JSONObject> response);
    void DELSuccess(Response<JSONObject> response);
}
