/*
 * Callbacks for the paged list request: getListSuccess receives a non-null list that may be empty,
 * and getListFail receives a message.
 */
package com.meltenex.pkdg.ui.baby_deliver.pv.view;

import com.meltenex.pkdg.bean.result.baby_deliver.BabyDeliverBean;
import com.meltenex.pkdg.mvp.BaseMvpView;

import java.util.List;

public interface BabyDeliverView extends BaseMvpView {

    /**
     * 列表加载成功
     */
    void getListSuccess(List<BabyDeliverBean> list);

    /**
     * 列表加载失败
     */
    void getListFail(String msg);
}
