/*
 * Callbacks through which a view receives one BabyAttendBean when a load succeeds, or a message
 * string when it fails.
 */
package com.meltenex.pkdg.ui.baby_attend.pv.view;

import com.meltenex.pkdg.bean.result.baby_attend.BabyAttendBean;
import com.meltenex.pkdg.mvp.BaseMvpView;

public interface BabyAttendView extends BaseMvpView {


    void getDataSuccess(BabyAttendBean bean);

    void getDataFail(String message);

}
