/*
 * Callbacks that BabyWorkInfoPresenter drives: detail-load success or failure, one shared success
 * and failure pair for all comment actions, and video info echoed with its requested id.
 */
package com.meltenex.pkdg.ui.work.pv.view;

import com.alibaba.fastjson.JSONObject;
import com.meltenex.pkdg.bean.result.baby_work.BabyWorkInfoBean;
import com.meltenex.pkdg.mvp.BaseMvpView;
import com.meltenex.pkdg.net.response.Response;

public interface BabyWorkInfoView extends BaseMvpView {
    void getInfoSuccess(BabyWorkInfoBean bean);
    void getInfoFail(String msg);
    void commentSuccess(Response<Object> bean);
    void commentFail(String msg);
    void getinfosuccess(String videoId, JSONObject object);
}
