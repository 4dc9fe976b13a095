/*
 * Callbacks the presenter uses to deliver results: the single record or a failure message, and a
 * month's calendar list.
 */
package com.meltenex.pkdg.ui.baby_exam.pv;

import com.meltenex.pkdg.bean.result.baby_exam.BabyExamBean;
import com.meltenex.pkdg.bean.result.baby_exam.BabyExamCalendarBean;
import com.meltenex.pkdg.mvp.BaseMvpView;

import java.util.List;

public interface BabyExamView extends BaseMvpView {

    void getInfoSuccess(BabyExamBean bean);

    void getInfoFail(String msg);

    void getMonthDataSuccess(List<BabyExamCalendarBean> list);
}
