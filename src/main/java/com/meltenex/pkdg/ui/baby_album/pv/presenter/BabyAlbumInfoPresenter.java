/*
 * Presenter for one album day: getList fetches a page of 20 items filtered by type and date, and
 * video_info looks up one video's details. Both calls pass through handleResult, then the io and
 * main-thread schedulers. Each callback checks mView first, because the view may detach before the
 * reply arrives.
 */
package com.meltenex.pkdg.ui.baby_album.pv.presenter;

import com.alibaba.fastjson.JSONObject;
import com.meltenex.pkdg.bean.result.baby_album.BabyAlbumBean;
import com.meltenex.pkdg.mvp.BasePresenter;
import com.meltenex.pkdg.net.NetWorkManager;
import com.meltenex.pkdg.net.response.BaseObserver;
import com.meltenex.pkdg.net.response.CommonPage;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.net.response.ResponseTransformer;
import com.meltenex.pkdg.net.schedulers.SchedulerProvider;
import com.meltenex.pkdg.ui.baby_album.pv.view.BabyAlbumInfoView;

/**
 * 班级相册某一天的照片或视频，每页 20 条；视频地址由 video_info 取得
 */
public class BabyAlbumInfoPresenter extends BasePresenter<BabyAlbumInfoView> {

    /**
     * Results and failures go to the same view used for the list.
     */
    public void video_info(String videoid) {
        NetWorkManager.getRequest().video_info(videoid,"1")
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<JSONObject>>() {
                    @Override
                    public void onNext(Response<JSONObject> response) {
                        if (null != mView) {
                            // videoid is handed back so the view can match the reply to the item
                            // that asked, since several lookups may be in flight.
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
                            // A failed video lookup is reported through getListFail, the same
                            // callback that list failures use.
                            mView.getListFail(message);
                        }
                    }
                });
    }

    public void getList(String page, String type, String add_date) {
        // page is passed through as a string, and the page size is fixed at 20.
        NetWorkManager.getRequest().getBabyAlbumListByTime(page, "20", type, add_date)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<CommonPage<BabyAlbumBean>>>() {
                    @Override
                    public void onNext(Response<CommonPage<BabyAlbumBean>> response) {
                        if (null != mView) {
                            // handleResult lets a "200" reply with null data through; that case is
                            // reported as a failure with a no-data message instead of calling
                            // getListSuccess.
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
                            // The code passed on is always "401", because only that code reaches
                            // onTokenInvalid.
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
