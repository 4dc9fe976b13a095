/*
 * Loads one baby-work record's details and sends comment, comment-deletion, reply-deletion and
 * video-info requests, relaying each outcome to the attached BabyWorkInfoView. Every method builds
 * its request through NetWorkManager, passes it through ResponseTransformer.handleResult and the
 * SchedulerProvider schedulers, then subscribes a BaseObserver whose three callbacks forward data,
 * token expiry or API failure to the view. The calls are independent and may overlap. No state is
 * kept here besides the inherited mView, which each callback checks for null before use.
 */
package com.meltenex.pkdg.ui.work.pv.presenter;

import com.alibaba.fastjson.JSONObject;
import com.meltenex.pkdg.bean.result.baby_work.BabyWorkInfoBean;
import com.meltenex.pkdg.mvp.BasePresenter;
import com.meltenex.pkdg.net.NetWorkManager;
import com.meltenex.pkdg.net.response.BaseObserver;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.net.response.ResponseTransformer;
import com.meltenex.pkdg.net.schedulers.SchedulerProvider;
import com.meltenex.pkdg.ui.work.pv.view.BabyWorkInfoView;

public class BabyWorkInfoPresenter extends BasePresenter<BabyWorkInfoView> {

    /**
     * Fetches the detail record for id. A response whose data is null is reported as a failure
     * with a fixed no-data message rather than passed on as a success.
     */
    public void getInfo(String id) {
        NetWorkManager.getRequest().getBabyWorkInfo(id)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<BabyWorkInfoBean>>() {
                    @Override
                    public void onNext(Response<BabyWorkInfoBean> response) {
                        // mView is null when no view is attached at the moment the asynchronous
                        // result arrives, so every callback skips forwarding in that case.
                        if (null != mView) {
                            if (response.getData() != null) {
                                mView.getInfoSuccess(response.getData());
                            } else {
                                mView.getInfoFail("暂无详情数据");
                            }
                        }
                    }

                    // A token-invalid outcome goes to loginInvalid with the server code and
                    // message, not to getInfoFail, so the view can handle re-login separately from
                    // a failed load.
                    @Override
                    public void onTokenInvalid(String code,String message) {
                        if (null != mView) {
                            mView.loginInvalid(code,message);
                        }
                    }

                    @Override
                    public void onFailApiException(String message) {
                        if (null != mView) {
                            mView.getInfoFail(message);
                        }
                    }
                });
    }

    /**
     * Sends content as a reply under commentId of dairyId, with replayId passed through as given.
     * Success hands the whole Response to commentSuccess, and failure goes to commentFail.
     */
    public void commentReply(String dairyId,String commentId,String replayId,String content) {
        NetWorkManager.getRequest().commentBabyWorkReply(dairyId,commentId, replayId,content)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<Object>>() {
                    @Override
                    public void onNext(Response<Object> response) {
                        if (null != mView) {
                            mView.commentSuccess(response);
                        }
                    }

                    @Override
                    public void onTokenInvalid(String code,String message) {
                        if (null != mView) {
                            mView.loginInvalid(code, message);
                        }
                    }

                    @Override
                    public void onFailApiException(String msg) {
                        if (null != mView) {
                            mView.commentFail(msg);
                        }
                    }
                });
    }

    /**
     * Deletes a comment by id. It shares commentSuccess and commentFail with commentReply and
     * delReply, so from the callback alone the view cannot tell which of the three actions
     * finished.
     */
    public void commentDel(String commentId) {
        NetWorkManager.getRequest().commentBabyWorkDel(commentId)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<Object>>() {
                    @Override
                    public void onNext(Response<Object> response) {
                        if (null != mView) {
                            mView.commentSuccess(response);
                        }
                    }

                    @Override
                    public void onTokenInvalid(String code,String message) {
                        if (null != mView) {
                            mView.loginInvalid(code, message);
                        }
                    }

                    @Override
                    public void onFailApiException(String msg) {
                        if (null != mView) {
                            mView.commentFail(msg);
                        }
                    }
                });
    }

    /**
     * Deletes a reply by replyId and reports through the same comment callbacks as commentDel.
     */
    public void delReply(String replyId) {
        NetWorkManager.getRequest().delBabyWorkReply(replyId)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<Object>>() {
                    @Override
                    public void onNext(Response<Object> response) {
                        if (null != mView) {
                            mView.commentSuccess(response);
                        }
                    }

                    @Override
                    public void onTokenInvalid(String code,String message) {
                        if (null != mView) {
                            mView.loginInvalid(code, message);
                        }
                    }

                    @Override
                    public void onFailApiException(String msg) {
                        if (null != mView) {
                            mView.commentFail(msg);
                        }
                    }
                });
    }

    /**
     * Requests video info for videoid with the fixed second argument "1". The id is echoed to
     * getinfosuccess so that overlapping lookups can be matched to their results.
     */
    public void video_info(String videoid) {
        NetWorkManager.getRequest().video_info(videoid,"1")
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<JSONObject>>() {
                    @Override
                    public void onNext(Response<JSONObject> response) {
                        if (null != mView) {
                            // The data is forwarded without a null check, unlike getInfo, so
                            // getinfosuccess may receive a null JSONObject.
                            mView.getinfosuccess(videoid,response.getData());
                        }
                    }

                    @Override
                    public void onTokenInvalid(String code,String message) {
                        if (null != mView) {
                            mView.loginInvalid(code, message);
                        }
                    }

                    // A failed video lookup is reported through commentFail, the same callback the
                    // comment actions use.
                    @Override
                    public void onFailApiException(String msg) {
                        if (null != mView) {
                            mView.commentFail(msg);
                        }
                    }
                });
    }
}
