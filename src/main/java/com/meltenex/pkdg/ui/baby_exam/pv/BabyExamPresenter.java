/*
 * Fetches infant health-check data for the screen and hands the outcome to BabyExamView. Both
 * requests go through the same chain: the API observable passes through
 * ResponseTransformer.handleResult, then through the shared schedulers, and is then subscribed
 * with a BaseObserver whose callbacks forward to mView. Every callback checks mView for null
 * before using it, since a reply may arrive when it is null. In either request, a token failure is
 * routed to loginInvalid.
 */
package com.meltenex.pkdg.ui.baby_exam.pv;

import com.meltenex.pkdg.bean.result.baby_exam.BabyExamBean;
import com.meltenex.pkdg.bean.result.baby_exam.BabyExamCalendarBean;
import com.meltenex.pkdg.mvp.BasePresenter;
import com.meltenex.pkdg.net.NetWorkManager;
import com.meltenex.pkdg.net.response.BaseObserver;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.net.response.ResponseTransformer;
import com.meltenex.pkdg.net.schedulers.SchedulerProvider;

import java.util.List;

/**
 * 婴幼儿体检
 */
public class BabyExamPresenter extends BasePresenter<BabyExamView> {
    /**
     * 获取婴幼儿体检
     *
     * @param time 时间
     */
    public void getInfo(String time) {
        // Result handling is composed before the scheduler transformer, so the observer receives
        // only what handleResult lets through.
        NetWorkManager.getRequest().getBabyExamInfo(time)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<BabyExamBean>>() {
                    @Override
                    public void onTokenInvalid(String code, String msg) {
                        if (null != mView) {
                            mView.loginInvalid(code, msg);
                        }
                    }

                    @Override
                    public void onNext(Response<BabyExamBean> response) {
                        if (null != mView) {
                            // A successful reply with no data is treated as a failure and reported
                            // as 暂无信息. The view therefore gets either getInfoSuccess or
                            // getInfoFail for each reply that reaches onNext.
                            if (null != response.getData()) {
                                mView.getInfoSuccess(response.getData());
                            } else {
                                mView.getInfoFail("暂无信息");
                            }
                        }
                    }

                    @Override
                    public void onFailApiException(String errorMsg) {
                        // An API error message is passed to getInfoFail unchanged, so the view
                        // shows the same kind of message as for an empty reply.
                        if (null != mView) {
                            mView.getInfoFail(errorMsg);
                        }
                    }
                });

    }

    /**
     * 获取某个月婴幼儿体检记录
     *
     * @param time 某月时间
     */
    public void getMonthData(String time) {
        NetWorkManager.getRequest().getBabyExamByMonth(time)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<List<BabyExamCalendarBean>>>() {
                    @Override
                    public void onTokenInvalid(String code, String msg) {
                        if (null != mView) {
                            mView.loginInvalid(code, msg);
                        }
                    }

                    @Override
                    public void onNext(Response<List<BabyExamCalendarBean>> response) {
                        // Unlike getInfo, a reply without data is dropped here and the view is not
                        // called.
                        if (null != mView && null != response.getData()) {
                            mView.getMonthDataSuccess(response.getData());
                        }
                    }

                    @Override
                    public void onFailApiException(String errorMsg) {

                    }
                });
    }
}
