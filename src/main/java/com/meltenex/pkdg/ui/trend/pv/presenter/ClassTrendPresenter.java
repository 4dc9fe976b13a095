/*
 * Sends the class trend screen's network requests and reports each result to the attached
 * ClassTrendView. Each public method issues one request through NetWorkManager.getRequest(),
 * composes it with ResponseTransformer.handleResult and SchedulerProvider's applySchedulers, and
 * subscribes a BaseObserver whose callbacks forward to mView. Every callback does nothing when
 * mView is null, so a response that arrives while no view is attached is dropped. All six methods
 * send token failures to loginInvalid, while most API failures reach dialogErrorMsg with an action
 * tag naming the request. Row positions given to the delete and comment calls are captured as
 * finals and handed back unchanged, so the presenter itself keeps no state between calls.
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
import com.meltenex.pkdg.ui.trend.pv.view.ClassTrendView;

import java.util.ArrayList;

/**
 * mView is not declared here, so it comes from BasePresenter, typed to ClassTrendView by the
 * generic argument. That is why the callbacks below can call both ClassTrendView methods and the
 * inherited loginInvalid and dialogErrorMsg.
 */
public class ClassTrendPresenter extends BasePresenter<ClassTrendView> {

    /**
     * 视频接口
     *
     * @param fileId
     */
    public void video_info(final String fileId) {
        // fileId is final so onNext can return it with the data, and the view learns which file
        // the JSON belongs to. The second argument is a fixed literal that callers cannot change.
        NetWorkManager.getRequest().video_info(fileId, "1")
                .compose(ResponseTransformer.<JSONObject>handleResult())
                .compose(SchedulerProvider.getInstance().<Response<JSONObject>>applySchedulers())
                .subscribe(new BaseObserver<Response<JSONObject>>() {
                    @Override
                    public void onNext(Response<JSONObject> result) {
                        if (mView != null) {
                            // The JSON payload is passed on without a null check, unlike
                            // getClaTrend and trendComment, which look at getData() first.
                            mView.getinfosuccess(fileId, result.getData());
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
                            // Failures here show a dialog with an empty action, unlike the
                            // delete and comment calls, which pass a tag.
                            mView.dialogErrorMsg(msg, "", "");
                        }
                    }
                });
    }


    /**
     * 获取班级动态列表
     */
    public void getClaTrend(String stuId) {
        // Only stuId varies between calls; the second argument is a fixed literal, so repeated
        // calls send the same request for the same student.
        NetWorkManager.getRequest().getClassTrendList(stuId, "10")
                .compose(ResponseTransformer.<CommonPage<BabyTrendBean>>handleResult())
                .compose(SchedulerProvider.getInstance().<Response<CommonPage<BabyTrendBean>>>applySchedulers())
                .subscribe(new BaseObserver<Response<CommonPage<BabyTrendBean>>>() {
                    @Override
                    public void onNext(Response<CommonPage<BabyTrendBean>> result) {
                        if (mView != null) {
                            // A missing page and a page whose list is null both become a new empty
                            // ArrayList. With the failure path below doing the same, getClassTrend
                            // never receives null from this method.
                            if (result.getData() == null || result.getData().getList()==null) {
                                mView.getClassTrend(new ArrayList<BabyTrendBean>());
                            } else {
                                mView.getClassTrend(result.getData().getList());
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
                            // On an API failure the view gets an empty list rather than an error
                            // dialog, so the screen shows its empty state; "trend_list" then lets it
                            // step a failed later page back.
                            mView.getClassTrend(new ArrayList<BabyTrendBean>());
                            // The view gets the empty list first and the error dialog second, so
                            // both arrive in that order on every API failure.
                            mView.dialogErrorMsg(msg, "trend_list", "");
                        }
                    }
                });
    }

    /**
     * 班级动态点赞
     *
     * @param trendId
     */
    public void likeTrend(String trendId) {
        NetWorkManager.getRequest().likeClassTrend(trendId)
                .compose(ResponseTransformer.<Object>handleResult())
                .compose(SchedulerProvider.getInstance().<Response<Object>>applySchedulers())
                .subscribe(new BaseObserver<Response<Object>>() {
                    @Override
                    public void onNext(Response<Object> result) {
                        if (mView != null) {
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
                        }
                    }
                });
    }

    /**
     * 宝宝动态删除评论
     *
     * @param CommentId
     */
    public void delComment(String CommentId, final int groupPosition, final int childPosition) {
        // groupPosition and childPosition are not sent to the server. They stay in the observer
        // and come back with the result, so delCommentSuccess receives the same row coordinates
        // the caller gave.
        NetWorkManager.getRequest().delBabyTrendComment(CommentId)
                .compose(ResponseTransformer.<Object>handleResult())
                .compose(SchedulerProvider.getInstance().<Response<Object>>applySchedulers())
                .subscribe(new BaseObserver<Response<Object>>() {
                    @Override
                    public void onNext(Response<Object> result) {
                        if (mView != null) {
                            // The whole Response is forwarded, not just its data, so the view can
                            // read its message or other fields itself.
                            mView.delCommentSuccess(result, groupPosition, childPosition);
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
                            // "del_comment" arrives as action so the view can tell which action
                            // failed.
                            mView.dialogErrorMsg(msg, "del_comment", "");
                        }
                    }
                });
    }

    /**
     * 删除班级动态
     *
     * @param trendId
     */
    public void delTrend(String trendId, final int groupPosition) {
        // Follows the same pattern as delComment but with a single groupPosition, because a whole
        // trend is removed rather than a row inside one.
        NetWorkManager.getRequest().delBabyTrend(trendId)
                .compose(ResponseTransformer.<Object>handleResult())
                .compose(SchedulerProvider.getInstance().<Response<Object>>applySchedulers())
                .subscribe(new BaseObserver<Response<Object>>() {
                    @Override
                    public void onNext(Response<Object> result) {
                        if (mView != null) {
                            mView.delTrendSuccess(result, groupPosition);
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
                            // The "del_trend" tag sets this failure apart from "del_comment" and
                            // "trend_comment", since all three share dialogErrorMsg.
                            mView.dialogErrorMsg(msg, "del_trend", "");
                        }
                    }
                });
    }

    /**
     * 动态评论
     *
     * @param trendId
     * @param parentId
     * @param level
     * @param content
     */
    public void trendComment(String trendId, String parentId, String level, String content, final int groupPosition) {
        // parentId and level are passed through as given. The server response decides whether
        // this is a reply.
        NetWorkManager.getRequest().commentBabyTrend(trendId, parentId, level, content)
                .compose(ResponseTransformer.<BabyTrendCommentBean>handleResult())
                .compose(SchedulerProvider.getInstance().<Response<BabyTrendCommentBean>>applySchedulers())
                .subscribe(new BaseObserver<Response<BabyTrendCommentBean>>() {
                    @Override
                    public void onNext(Response<BabyTrendCommentBean> result) {
                        if (mView != null) {
                            // A success response with null data counts as a failure. The view gets
                            // a fixed message with the same "trend_comment" tag that
                            // onFailApiException uses, so both failure paths look the same to the
                            // view.
                            if (result.getData() != null) {
                                // Unlike the delete calls, this passes the unwrapped
                                // BabyTrendCommentBean, so the view can add the new comment under
                                // groupPosition without reading the Response.
                                mView.commentSuccess(result.getData(), groupPosition);
                            } else {
                                mView.dialogErrorMsg("评论失败", "trend_comment", "");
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
                            mView.dialogErrorMsg(msg, "trend_comment", "");
                        }
                    }
                });
    }
}
