/*
 * Callbacks for the status-update request: operateSuccess receives the raw Response, and
 * operateFail receives a message string.
 */
package com.meltenex.pkdg.ui.baby_deliver.pv.view;

import com.meltenex.pkdg.mvp.BaseMvpView;
import com.meltenex.pkdg.net.response.Response;

public interface BabyDeliverOperateView extends BaseMvpView {

    /**
     * 操作成功
     */
    void operateSuccess(Response<Object> object);

    /**
     * 操作失败
     */
    void operateFail(String msg);

}
