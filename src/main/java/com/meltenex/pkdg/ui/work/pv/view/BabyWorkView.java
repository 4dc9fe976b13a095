package com.meltenex.pkdg.ui.work.pv.view;

import com.alibaba.fastjson.JSONObject;
import com.meltenex.pkdg.bean.result.baby_work.BabyWorkBean;
import com.meltenex.pkdg.mvp.BaseMvpView;

import java.util.List;

public interface BabyWorkView extends BaseMvpView {
    void getListSuccess(List<BabyWorkBean> list);
    void getListFail(String msg);
    /**
     * videoId echoes the requested id so each result can be matched to its request.
     */
    void getinfosuccess(String videoId, JSONObject object);
}
