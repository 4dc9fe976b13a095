/*
 * Requests the ranking for a given rank type and passes the result to the view. Token expiry goes
 * to loginInvalid, and API errors go to an error dialog.
 */
package com.meltenex.pkdg.ui.me.pv.presenter;

import com.meltenex.pkdg.bean.result.me.BabyStarBean;
import com.meltenex.pkdg.mvp.BasePresenter;
import com.meltenex.pkdg.net.NetWorkManager;
import com.meltenex.pkdg.net.response.BaseObserver;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.net.response.ResponseTransformer;
import com.meltenex.pkdg.net.schedulers.SchedulerProvider;
import com.meltenex.pkdg.ui.me.pv.view.BabyStarView;

public class BabyStarPresenter extends BasePresenter<BabyStarView> {

    public BabyStarPresenter() {
    }

    /**
     * @param rankType 排行条件
     */
    public void getInfo(String rankType) {
        // rankType is forwarded unchanged to the request; this presenter neither checks it nor
        // remembers the last value.
        NetWorkManager.getRequest().getMeBabyStarRank(rankType)
            .compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(new BaseObserver<Response<BabyStarBean>>() {

                @Override
                public void onNext(Response<BabyStarBean> response) {
                    if (mView != null) {
                        // A null payload is ignored with no callback, so the view receives nothing
                        // and is not told that the load ended.
                        if (response.getData() != null) {
                            mView.getSuccess(response.getData());
                        }
                    }
                }

                @Override
                public void onTokenInvalid(String authCode, String desc) {
                    if (mView != null) {
                        mView.loginInvalid(authCode, desc);
                    }
                }

                @Override
                public void onFailApiException(String desc) {
                    if (mView != null) {
                        mView.dialogErrorMsg(desc, "", "");
                    }
                }
            });
    }
}
