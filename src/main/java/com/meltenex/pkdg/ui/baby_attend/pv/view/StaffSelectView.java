/*
 * Callbacks through which a view receives a list of StaffSelectBean entries when a load succeeds,
 * or a message string when it fails.
 */
package com.meltenex.pkdg.ui.baby_attend.pv.view;

import com.meltenex.pkdg.bean.result.baby_attend.StaffSelectBean;
import com.meltenex.pkdg.mvp.BaseMvpView;

import java.util.List;

public interface StaffSelectView extends BaseMvpView {


    void getDataSuccess(List<StaffSelectBean> listBeanList);

    void getDataFail(String message);

}
