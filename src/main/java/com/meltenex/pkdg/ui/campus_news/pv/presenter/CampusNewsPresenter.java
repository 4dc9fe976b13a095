/*
 * Requests campus news data for a CampusNewsView and reports the outcome to it. Each method builds
 * a request from NetWorkManager, passes it through ResponseTransformer.handleResult and the
 * scheduler provider, and handles the result in a BaseObserver. getList loads one page of news for
 * a category, category_list loads the categories, and linkClick sends a click for one news item
 * without reporting success or API errors. All three pass token-invalid results to loginInvalid,
 * and each view call is skipped while mView is null.
 */
package com.meltenex.pkdg.ui.campus_news.pv.presenter;

import com.meltenex.pkdg.bean.result.campus_news.CampusNewsBean;
import com.meltenex.pkdg.mvp.BasePresenter;
import com.meltenex.pkdg.net.NetWorkManager;
import com.meltenex.pkdg.net.response.BaseObserver;
import com.meltenex.pkdg.net.response.CommonPage;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.net.response.ResponseTransformer;
import com.meltenex.pkdg.net.schedulers.SchedulerProvider;
import com.meltenex.pkdg.ui.campus_news.Category_listBean;
import com.meltenex.pkdg.ui.campus_news.pv.view.CampusNewsView;

import java.util.List;

public class CampusNewsPresenter extends BasePresenter<CampusNewsView> {

    /**
     * The page number is passed through as given and the page size is fixed at "20". The view
     * receives only the list inside the CommonPage, so the caller must keep track of which page
     * comes next.
     */
    public void getList(String page ,String category) {

        NetWorkManager.getRequest().getCampusNewsList(page, "20", category)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<CommonPage<CampusNewsBean>>>() {
                    @Override
                    public void onNext(Response<CommonPage<CampusNewsBean>> dataResponse) {
                        if (mView != null) {
                            // A null data body goes to getListFail. A non-null page whose list is
                            // empty still goes to getListSuccess, so the view has to handle an
                            // empty list as well.
                            if (dataResponse.getData() != null) {
                                mView.getListSuccess(dataResponse.getData().getList());
                            } else {
                                mView.getListFail("暂无列表数据");
                            }
                        }
                    }

                    @Override
                    public void onTokenInvalid(String code, String message) {
                        if (mView != null) {
                            mView.loginInvalid(code, message);
                        }
                    }

                    @Override
                    public void onFailApiException(String message) {
                        if (mView != null) {
                            // API failures use the same getListFail callback as a missing body, so
                            // the view receives only a message string in both cases.
                            mView.getListFail(message);
                        }
                    }
                });
    }




    public void category_list() {

        NetWorkManager.getRequest().category_list()
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<List<Category_listBean>>>() {
                    @Override
                    public void onNext(Response<List<Category_listBean>> dataResponse) {
                        if (mView != null) {
                            // A null category list is also reported through getListFail, the
                            // callback used for news failures. From the callback alone, the view
                            // cannot tell which of the two requests failed.
                            if (dataResponse.getData() != null) {
                                mView.getCategory_listSuccess(dataResponse.getData());
                            } else {
                                mView.getListFail("暂无列表数据");
                            }
                        }
                    }

                    @Override
                    public void onTokenInvalid(String code, String message) {
                        if (mView != null) {
                            mView.loginInvalid(code, message);
                        }
                    }

                    @Override
                    public void onFailApiException(String message) {
                        if (mView != null) {
                            mView.getListFail(message);
                        }
                    }
                });
    }


    /**
     * onNext and onFailApiException are empty, so a recorded click and a failed one look the same
     * to the view. Only a token-invalid result reaches the view.
     */
    public void linkClick(String campus_news_id){

        NetWorkManager.getRequest().campusNewsLineClock(campus_news_id)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<Object>>() {
                    @Override
                    public void onNext(Response<Object> objectResponse) {

                    }

                    @Override
                    public void onTokenInvalid(String code, String message) {
                        if (mView != null) {
                            mView.loginInvalid(code, message);
                        }
                    }

                    @Override
                    public void onFailApiException(String message) {

                    }
                });


    }



}
