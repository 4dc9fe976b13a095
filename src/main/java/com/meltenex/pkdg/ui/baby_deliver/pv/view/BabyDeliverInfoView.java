/*
 * Callbacks through which the detail presenter delivers a loaded record or a failure message; the
 * success callback never receives null.
 */
package com.meltenex.pkdg.ui.baby_deliver.pv.view;

import com.meltenex.pkdg.bean.result.baby_deliver.BabyDeliverInfoBean;
import com.meltenex.pkdg.mvp.BaseMvpView;

public interface BabyDeliverInfoView extends BaseMvpView {

    /**
     * 详情加载成功
     */
    void getInfoSuccess(BabyDeliverInfoBean infoBean);

    /**
     * 详情加载失败
     */
    void getInfoFail(String msg);
}
