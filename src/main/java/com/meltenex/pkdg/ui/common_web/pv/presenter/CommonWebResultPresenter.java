/*
 * Fetches the share details for one content item and records a share click, and passes the outcome
 * to the attached view. Both requests go through NetWorkManager's request object,
 * ResponseTransformer.handleResult and the shared schedulers before a BaseObserver receives them.
 * getData forwards a non-null payload to getDataSuccess and an invalid token to loginInvalid.
 * shareAdd sends a fixed argument and passes nothing on to the view.
 */
package com.meltenex.pkdg.ui.common_web.pv.presenter;

import com.meltenex.pkdg.bean.result.common.CommonWebResultBean;
import com.meltenex.pkdg.mvp.BasePresenter;
import com.meltenex.pkdg.net.NetWorkManager;
import com.meltenex.pkdg.net.response.BaseObserver;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.net.response.ResponseTransformer;
import com.meltenex.pkdg.net.schedulers.SchedulerProvider;
import com.meltenex.pkdg.ui.common_web.pv.view.CommonWebResultView;

public class CommonWebResultPresenter extends BasePresenter<CommonWebResultView> {

    /**
     * kind selects which sort of content kind_id refers to; DiscoverInfoActivity passes "2" with
     * its info id.
     */
    public void getData(String kind, String kind_id) {
        NetWorkManager.getRequest().getCommonShareInfo(kind, kind_id)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<CommonWebResultBean>>() {
                    @Override
                    public void onNext(Response<CommonWebResultBean> commonWebResultBeanResult) {
                        // Nothing is delivered if the view has detached before the response
                        // arrives, or if the response carries null data, so the view then gets no
                        // callback at all.
                        if (mView != null && commonWebResultBeanResult.getData() != null) {
                            mView.getDataSuccess(commonWebResultBeanResult.getData());
                        }
                    }

                    @Override
                    public void onTokenInvalid(String code, String msg) {
                        // A token failure goes to the view's loginInvalid with the server's code
                        // and message, provided a view is still attached.
                        if (mView != null) {
                            mView.loginInvalid(code, msg);
                        }
                    }

                    @Override
                    public void onFailApiException(String exception) {

                    }
                });
    }

    /**
     * Reports a share click with the fixed argument "6"; the response body is ignored.
     */
    public void shareAdd() {
        NetWorkManager.getRequest().addCommonShareClick("6")
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<Object>>() {
                    @Override
                    public void onFailApiException(String exception) {

                    }

                    @Override
                    public void onTokenInvalid(String code, String msg) {

                    }

                    @Override
                    public void onNext(Response<Object> objectResponse) {
                        if (mView != null) {

                        }
                    }
                });
    }

}
