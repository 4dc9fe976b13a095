/*
 * Loads baby meal recipe data for a view over the network and reports each outcome back to it.
 * getData fetches recipes for a given time value, and listweek fetches a list of diet entries.
 * Each builds a request through NetWorkManager, passes it through ResponseTransformer.handleResult
 * and the shared scheduler provider, then subscribes a BaseObserver. Every callback checks that
 * mView is still set before touching it, so a result that arrives with no attached view is
 * dropped. Both requests send API failures to getDataFail and token problems to loginInvalid, so
 * the view cannot tell from the callback which request failed.
 */
package com.meltenex.pkdg.ui.baby_recipes.pv.presenter;

import com.meltenex.pkdg.bean.result.baby_recipes.BabyRecipesDataBean;
import com.meltenex.pkdg.bean.result.baby_recipes.BiDietBean;
import com.meltenex.pkdg.mvp.BasePresenter;
import com.meltenex.pkdg.net.NetWorkManager;
import com.meltenex.pkdg.net.response.BaseObserver;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.net.response.ResponseTransformer;
import com.meltenex.pkdg.net.schedulers.SchedulerProvider;
import com.meltenex.pkdg.ui.baby_recipes.pv.view.BabyRecipesView;

import java.util.List;

/**
 * <pre>
 *     desc   : 宝宝餐食谱
 * </pre>
 */
public class BabyRecipesPresenter extends BasePresenter<BabyRecipesView> {

    /**
     * The time string is passed unchanged to getBabyRecipeByTime. A response whose data is null is
     * reported as a failure with a fixed message, so it never reaches getDataSuccess.
     */
    public void getData(String time) {
        NetWorkManager.getRequest().getBabyRecipeByTime(time)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<BabyRecipesDataBean>>() {
                    @Override
                    public void onNext(Response<BabyRecipesDataBean> bean) {
                        if (null != mView) {
                            if (bean.getData() != null) {
                                mView.getDataSuccess(bean.getData());
                            } else {
                                mView.getDataFail("暂无食谱信息");
                            }
                        }
                    }

                    @Override
                    public void onTokenInvalid(String code, String message) {
                        if (null != mView) {
                            mView.loginInvalid(code, message);
                        }
                    }

                    @Override
                    public void onFailApiException(String message) {
                        if (null != mView) {
                            mView.getDataFail(message);
                        }
                    }
                });
    }


    /**
     * Unlike getData, this hands the whole Response to the view without checking its data, so the
     * view must handle a null list itself.
     */
    public void listweek() {
        NetWorkManager.getRequest().getrecipesTime()
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<List<BiDietBean>>>() {
                    @Override
                    public void onNext(Response<List<BiDietBean>> bean) {
                        if (null != mView) {
                            mView.listweek(bean);

                        }
                    }

                    @Override
                    public void onTokenInvalid(String code, String message) {
                        if (null != mView) {
                            mView.loginInvalid(code, message);
                        }
                    }

                    @Override
                    public void onFailApiException(String message) {
                        if (null != mView) {
                            mView.getDataFail(message);
                        }
                    }
                });
    }
}
