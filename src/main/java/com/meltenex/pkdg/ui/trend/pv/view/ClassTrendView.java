/*
 * Callbacks that ClassTrendPresenter drives: the loaded trend list, delete and comment results
 * carrying the row positions the caller gave, and video info tagged with an id. Error dialogs and
 * login expiry come from BaseMvpView.
 */
package com.meltenex.pkdg.ui.trend.pv.view;

import com.alibaba.fastjson.JSONObject;
import com.meltenex.pkdg.bean.result.trend.BabyTrendBean;
import com.meltenex.pkdg.bean.result.trend.BabyTrendCommentBean;
import com.meltenex.pkdg.mvp.BaseMvpView;
import com.meltenex.pkdg.net.response.Response;

import java.util.List;

public interface ClassTrendView extends BaseMvpView{


    void delTrendSuccess(Response<Object> response, int groupPosition);

    void commentSuccess(BabyTrendCommentBean bean, int groupPosition);

    void delCommentSuccess(Response<Object> response, int groupPosition, int childPosition);

    void getClassTrend(List<BabyTrendBean> beans);

    void getinfosuccess(String videoId, JSONObject jsonObject);
}
