/*
 * Callbacks through which a view receives a list of BabyLeaveListBean items when a load succeeds,
 * or a message string when it fails.
 */
package com.meltenex.pkdg.ui.baby_attend.pv.view;

import com.meltenex.pkdg.bean.result.baby_attend.BabyLeaveListBean;
import com.meltenex.pkdg.mvp.BaseMvpView;

import java.util.List;

public interface BabyLeaveListView extends BaseMvpView {


    void getListSuccess(List<BabyLeaveListBean> listBeanList);

    void getListFail(String message);

}
