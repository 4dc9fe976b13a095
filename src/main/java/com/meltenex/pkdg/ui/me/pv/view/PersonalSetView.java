/*
 * Callbacks for the settings screen: the latest version info, the parent profile, the result of
 * hiding trends as an untyped object, and the raw JSON response of account cancellation.
 */
package com.meltenex.pkdg.ui.me.pv.view;

import com.alibaba.fastjson.JSONObject;
import com.meltenex.pkdg.bean.result.me.MeInfoBean;
import com.meltenex.pkdg.bean.result.me.NewVersionBean;
import com.meltenex.pkdg.mvp.BaseMvpView;
import com.meltenex.pkdg.net.response.Response;

/**
 * 设置：版本、资料、动态隐藏、注销账号的回调
 */
public interface PersonalSetView extends BaseMvpView {

    void getVersionSuccess(NewVersionBean newVersionBean);

    void getInfoSuccess(MeInfoBean info);

    void gettrendSuccess(Object msg);

    void getusercancelSuccess(Response<JSONObject> response);
}
