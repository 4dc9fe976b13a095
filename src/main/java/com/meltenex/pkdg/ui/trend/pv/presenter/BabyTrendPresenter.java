/*
 * Backs the trend feed screen: paging a class's trends, deleting a trend or a comment, posting a
 * comment and looking up video info. Each method issues one request through NetWorkManager and
 * composes the same result transformer and schedulers. The outcome is forwarded to BabyTrendView
 * only while mView is attached. The comment methods carry list positions through unchanged, so the
 * view can update the matching row when the server answers. getList reports failures through
 * getListFail, while every other method sends API errors to dialogErrorMsg with two empty strings.
 */
package com.meltenex.pkdg.ui.trend.pv.presenter;

import com.alibaba.fastjson.JSONObject;
import com.meltenex.pkdg.bean.result.trend.BabyTrendBean;
import com.meltenex.pkdg.bean.result.trend.BabyTrendCommentBean;
import com.meltenex.pkdg.mvp.BasePresenter;
import com.meltenex.pkdg.net.NetWorkManager;
import com.meltenex.pkdg.net.response.BaseObserver;
import com.meltenex.pkdg.net.response.CommonPage;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.net.response.ResponseTransformer;
import com.meltenex.pkdg.net.schedulers.SchedulerProvider;
import com.meltenex.pkdg.ui.trend.pv.view.BabyTrendView;

public class BabyTrendPresenter extends BasePresenter<BabyTrendView> {

    /**
     * Forwards page and classId with the page size fixed at "20". Null data or a null list becomes
     * a fixed failure message, but an empty list is delivered as success.
     */
    public void getList(String page, String classId) {
        NetWorkManager.getRequest().getBabyTrendList(page, "20", classId)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<CommonPage<BabyTrendBean>>>() {
                    @Override
                    public void onNext(Response<CommonPage<BabyTrendBean>> response) {
                        if (mView != null) {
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

    /**
     * The presenter does not remove anything locally; on success the raw response is passed to
     * delSuccess for the view to act on.
     */
    public void delTrend(String trendId) {
        NetWorkManager.getRequest().delBabyTrend(trendId)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<Object>>() {
                    @Override
                    public void onNext(Response<Object> response) {
                        if (mView != null) {
                            mView.delSuccess(response);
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
                        // API errors from a delete are shown as a dialog, not through the list
                        // failure path.
                        if (mView != null) {
                            mView.dialogErrorMsg(msg, "", "");
                        }
                    }
                });
    }

    /**
     * groupPosition and childPosition are not sent to the server. The observer captures them and
     * hands them back with the response, so a call with (3, 1) is answered with
     * delCommentSuccess(response, 3, 1).
     */
    public void delComment(String commentId, int groupPosition, int childPosition) {
        NetWorkManager.getRequest().delBabyTrendComment(commentId)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<Object>>() {
                    @Override
                    public void onNext(Response<Object> response) {
                        if (mView != null) {
                            mView.delCommentSuccess(response, groupPosition, childPosition);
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
                            mView.dialogErrorMsg(msg, "", "");
                        }
                    }
                });
    }

    /**
     * parentId and replyId are forwarded as given. Only groupPosition is echoed back, along with
     * the response holding the created BabyTrendCommentBean.
     */
    public void trendComment(String trendId, String parentId, String replyId, String content, int groupPosition) {
        NetWorkManager.getRequest().commentBabyTrend(trendId, parentId, replyId, content)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<BabyTrendCommentBean>>() {
                    @Override
                    public void onNext(Response<BabyTrendCommentBean> response) {
                        if (mView != null) {
                            mView.commentSuccess(response, groupPosition);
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
                            mView.dialogErrorMsg(msg, "", "");
                        }
                    }
                });
    }
    /**
     * 根据视频iD获取视频信息
     */

    public void video_info(String videio_id) {
        // Makes the same request as the add presenter, with the fixed "1" argument, but API errors
        // here are shown as a dialog rather than reported as an upload failure.
        NetWorkManager.getRequest().video_info(videio_id, "1")
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<JSONObject>>() {
                    @Override
                    public void onNext(Response<JSONObject> response) {
                        if (mView != null) {
                            mView.getinfosuccess(videio_id, response.getData());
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
                            mView.dialogErrorMsg(msg, "", "");
                        }
                    }
                });
    }

}
