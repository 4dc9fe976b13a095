/*
 * Requests one page of parent letters for a class. It passes the unwrapped item list or a failure
 * message to the view, and skips every callback while mView is null.
 */
package com.meltenex.pkdg.ui.bb_notice.pv.presenter;

import com.meltenex.pkdg.bean.result.notice.NoticeListBean;
import com.meltenex.pkdg.mvp.BasePresenter;
import com.meltenex.pkdg.net.NetWorkManager;
import com.meltenex.pkdg.net.response.BaseObserver;
import com.meltenex.pkdg.net.response.CommonPage;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.net.response.ResponseTransformer;
import com.meltenex.pkdg.net.schedulers.SchedulerProvider;
import com.meltenex.pkdg.ui.bb_notice.pv.view.NoticeListView;

/**
 * <pre>
 *     desc   : 家长信列表
 * </pre>
 */
public class NoticeListPresenter extends BasePresenter<NoticeListView> {

    /**
     * @param pageIndex 页号
     */
    public void getList(String pageIndex, String classId) {
        // The page size is fixed at twenty. pageIndex and classId are forwarded as strings without
        // checks.
        NetWorkManager.getRequest().getNoticeList(pageIndex, "20", classId)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<CommonPage<NoticeListBean>>>() {
                    @Override
                    public void onNext(Response<CommonPage<NoticeListBean>> bean) {
                        if (null != mView) {
                            // Only the CommonPage's item list reaches the view. A null page body
                            // becomes a failure with a fixed no-data message, so the view handles
                            // it the same way as a request error.
                            if (bean.getData() != null) {
                                mView.getListSuccess(bean.getData().getList());
                            } else {
                                mView.getListFail("暂无列表数据");
                            }
                        }
                    }

                    // Token problems go to loginInvalid, so getListFail is not called in that
                    // case.
                    @Override
                    public void onTokenInvalid(String code, String message) {
                        if (null != mView) {
                            mView.loginInvalid(code, message);
                        }
                    }

                    @Override
                    public void onFailApiException(String message) {
                        if (null != mView) {
                            mView.getListFail(message);
                        }
                    }
                });
    }
}
