/*
 * Callbacks for a list of BabyTrendBean entries: load success or failure, deletion, a new comment
 * with its row position, comment deletion with group and child positions, and video info tagged
 * with videoId.
 */
package com.meltenex.pkdg.ui.trend.pv.view;

import com.alibaba.fastjson.JSONObject;
import com.meltenex.pkdg.bean.result.trend.BabyTrendBean;
import com.meltenex.pkdg.bean.result.trend.BabyTrendCommentBean;
import com.meltenex.pkdg.mvp.BaseMvpView;
import com.meltenex.pkdg.net.response.Response;

import java.util.List;

public interface BabyTrendView extends BaseMvpView{

    void getListSuccess(List<BabyTrendBean> list);

    void getListFail(String message);

    void delSuccess(Response<Object> response);

    void commentSuccess(Response<BabyTrendCommentBean> response, int position);

    void delCommentSuccess(Response<Object> response, int groupPosition,int childPosition);

    void getinfosuccess(String videoId, JSONObject jsonObject);
}
