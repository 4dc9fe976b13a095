/*
 * Fetches album pages and single-video details from the network for a BabyAlbumView. Each request
 * passes through the shared result transformer and scheduler. It then reaches the attached view
 * through one of three callbacks: success, invalid token, or API failure. Both requests report API
 * failures through getListFail, so that callback alone does not tell a failed video lookup from a
 * failed page load. Every callback checks mView first, so a reply that arrives with no view
 * attached is dropped.
 */
package com.meltenex.pkdg.ui.baby_album.pv.presenter;

import com.alibaba.fastjson.JSONObject;
import com.meltenex.pkdg.bean.result.baby_album.BabyAlbumDateBean;
import com.meltenex.pkdg.mvp.BasePresenter;
import com.meltenex.pkdg.net.NetWorkManager;
import com.meltenex.pkdg.net.response.BaseObserver;
import com.meltenex.pkdg.net.response.CommonPage;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.net.response.ResponseTransformer;
import com.meltenex.pkdg.net.schedulers.SchedulerProvider;
import com.meltenex.pkdg.ui.baby_album.pv.view.BabyAlbumView;

/**
 * 班级相册：按日期分组的照片或视频（type 2 照片，3 视频），每页 20 组；视频地址由 video_info 取得
 */
public class BabyAlbumPresenter extends BasePresenter<BabyAlbumView> {

    /**
     * Asks for the info of one video, with the fixed second argument sent as given. The same
     * videoid is handed back with the data, so the view can match each reply to its item when
     * lookups overlap.
     */
    public void video_info(String videoid) {
        NetWorkManager.getRequest().video_info(videoid,"1")
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<JSONObject>>() {
                    @Override
                    public void onNext(Response<JSONObject> response) {
                        if (null != mView) {
                            mView.getinfosuccess(videoid,response.getData());
                        }
                    }

                    @Override
                    public void onTokenInvalid(String code,String message) {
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

    /**
     * Loads one page of date groups with the page size fixed at 20. Page and type are passed on
     * unchanged as strings.
     */
    public void getList(String page, String type) {
        NetWorkManager.getRequest().getBabyAlbumList(page, "20", type)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<CommonPage<BabyAlbumDateBean>>>() {
                    @Override
                    public void onNext(Response<CommonPage<BabyAlbumDateBean>> response) {
                        if (null != mView) {
                            // A successful reply with no data body becomes a failure with a fixed
                            // message, so the view gets getListFail instead of a null list.
                            if (response.getData() != null) {
                                mView.getListSuccess(response.getData().getList());
                            } else {
                                mView.getListFail("暂无列表数据");
                            }
                        }
                    }

                    @Override
                    public void onTokenInvalid(String code,String message) {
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
