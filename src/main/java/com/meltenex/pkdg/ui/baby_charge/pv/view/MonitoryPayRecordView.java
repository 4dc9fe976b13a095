/*
 * Callbacks that hand a loaded list of monitor payment records, or a failure message, back to the
 * screen.
 */
package com.meltenex.pkdg.ui.baby_charge.pv.view;

import com.meltenex.pkdg.bean.result.baby_charge.MonitoryPayRecordBean;
import com.meltenex.pkdg.mvp.BaseMvpView;

import java.util.List;

public interface MonitoryPayRecordView extends BaseMvpView {
    void getListSuccess(List<MonitoryPayRecordBean> beans);

    void getListFail(String msg);
}
