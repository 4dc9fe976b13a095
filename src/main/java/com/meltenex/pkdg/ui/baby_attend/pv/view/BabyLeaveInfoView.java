/*
 * Callbacks through which a view receives one BabyLeaveInfoBean when a load succeeds, or a message
 * string when it fails.
 */
package com.meltenex.pkdg.ui.baby_attend.pv.view;

import com.meltenex.pkdg.bean.result.baby_attend.BabyLeaveInfoBean;
import com.meltenex.pkdg.mvp.BaseMvpView;

public interface BabyLeaveInfoView extends BaseMvpView {


    void getInfoSuccess(BabyLeaveInfoBean listBeanList);

    void getInfoFail(String message);

}
