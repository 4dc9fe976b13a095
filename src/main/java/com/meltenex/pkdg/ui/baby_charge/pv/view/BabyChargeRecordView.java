/*
 * Callbacks that hand a loaded list of charge-record beans, or a failure message, back to the
 * screen.
 */
package com.meltenex.pkdg.ui.baby_charge.pv.view;

import com.meltenex.pkdg.bean.result.baby_charge.BabyChargeRecordBean;
import com.meltenex.pkdg.mvp.BaseMvpView;

import java.util.List;

public interface BabyChargeRecordView extends BaseMvpView {
    void getListSuccess(List<BabyChargeRecordBean> beans);

    void getListFail(String msg);
}
