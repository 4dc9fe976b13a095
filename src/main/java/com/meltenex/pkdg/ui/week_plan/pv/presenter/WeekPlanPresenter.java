/*
 * Fetches the week plan from the network and reports the outcome to the attached WeekPlanView.
 * getPlan builds one request, passes it through the shared result transformer and scheduler setup,
 * then subscribes a BaseObserver whose callbacks turn each outcome into one view method call.
 */
package com.meltenex.pkdg.ui.week_plan.pv.presenter;

import com.meltenex.pkdg.bean.result.week_plan.WeekPlanBean;
import com.meltenex.pkdg.mvp.BasePresenter;
import com.meltenex.pkdg.net.NetWorkManager;
import com.meltenex.pkdg.net.response.BaseObserver;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.net.response.ResponseTransformer;
import com.meltenex.pkdg.net.schedulers.SchedulerProvider;
import com.meltenex.pkdg.ui.week_plan.pv.view.WeekPlanView;

public class WeekPlanPresenter extends BasePresenter<WeekPlanView> {
    public void getPlan() {
        NetWorkManager.getRequest()
                .getWeekPlan()
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<WeekPlanBean>>() {
                    @Override
                    public void onNext(Response<WeekPlanBean> taskResponse) {
                        // mView is checked in every callback because the reply can arrive after
                        // the view has been detached.
                        if (mView != null) {
                            // A successful reply that carries no data is reported as a failure
                            // with a fixed message, so the view is never handed a null bean.
                            if (taskResponse.getData() == null) {
                                mView.getDataFail("暂无月计划");
                            } else {
                                mView.getDataSuccess(taskResponse.getData());
                            }
                        }
                    }

                    // An expired token goes to loginInvalid with the server's code and message,
                    // not to getDataFail, so the view can handle it apart from ordinary errors.
                    @Override
                    public void onTokenInvalid(String code, String message) {
                        if (mView != null) {
                            mView.loginInvalid(code, message);
                        }
                    }

                    @Override
                    public void onFailApiException(String message) {
                        if (mView != null) {
                            mView.getDataFail(message);
                        }
                    }
                });
    }
}
