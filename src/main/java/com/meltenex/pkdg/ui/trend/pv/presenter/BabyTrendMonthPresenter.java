/*
 * Fetches one page of BabyTrendMonthBean records, with the page size fixed at "20", and passes
 * that page's list to BabyTrendMonthView. Token errors go to loginInvalid and API errors to
 * getListFail, and nothing is delivered once the view has detached.
 */
package com.meltenex.pkdg.ui.trend.pv.presenter;

import com.meltenex.pkdg.bean.result.trend.BabyTrendMonthBean;
import com.meltenex.pkdg.mvp.BasePresenter;
import com.meltenex.pkdg.net.NetWorkManager;
import com.meltenex.pkdg.net.response.BaseObserver;
import com.meltenex.pkdg.net.response.CommonPage;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.net.response.ResponseTransformer;
import com.meltenex.pkdg.net.schedulers.SchedulerProvider;
import com.meltenex.pkdg.ui.trend.pv.view.BabyTrendMonthView;

public class BabyTrendMonthPresenter extends BasePresenter<BabyTrendMonthView> {

    /**
     * The page number is forwarded as the string it arrives as; the page size is always "20".
     */
    public void getList(String page) {
        NetWorkManager.getRequest().getBabyTrendMonth(page, "20")
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<CommonPage<BabyTrendMonthBean>>>() {
                    @Override
                    public void onNext(Response<CommonPage<BabyTrendMonthBean>> response) {
                        if (mView != null) {
                            // A non-null but empty list still counts as success, so the view must
                            // handle zero items itself. Only null data or a null list produces the
                            // fixed failure message.
                            if (response.getData() != null && response.getData().getList() != null) {
                                mView.getListSuccess(response.getData().getList());
                            } else {
                                mView.getListFail("暂无列表数据");
                            }
                        }
                    }

                    @Override
                    public void onTokenInvalid(String code, String msg) {
                        if (mView != null) {
                            mView.loginInvalid(code, msg);
                        }
                    }

                    @Override
                    public void onFailApiException(String msg) {
                        if (mView != null) {
                            mView.getListFail(msg);
                        }
                    }
                });
    }
}
