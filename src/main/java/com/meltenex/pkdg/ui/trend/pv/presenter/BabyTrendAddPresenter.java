/*
 * Handles the network work for the add-trend screen: posting a new entry, uploading a batch of
 * pictures, and uploading a video in two stages. For a video, uploadVideo derives the file suffix
 * and asks the server for upload credentials. upload then hands the local file, auth and address
 * to the Alibaba Cloud VOD upload client, whose callbacks drive a progress dialog and report the
 * server-issued video id to the view. Picture results are turned into BabyTrendFileBean entries of
 * type "2". Every result goes to the view only while mView is non-null, so callbacks that arrive
 * after it detaches are dropped.
 */
package com.meltenex.pkdg.ui.trend.pv.presenter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.alibaba.sdk.android.vod.upload.model.VodUploadResult;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.meltenex.pkdg.bean.common.PictureFileUploadResultBean;
import com.meltenex.pkdg.bean.common.VideoFileUploadResultBean;
import com.meltenex.pkdg.bean.result.trend.BabyTrendFileBean;
import com.meltenex.pkdg.mvp.BasePresenter;
import com.meltenex.pkdg.net.NetWorkManager;
import com.meltenex.pkdg.net.response.BaseObserver;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.net.response.ResponseTransformer;
import com.meltenex.pkdg.net.schedulers.SchedulerProvider;
import com.meltenex.pkdg.ui.trend.pv.view.BabyTrendAddView;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The view reference mView and the context mContext are inherited from BasePresenter; the only
 * fields declared here are the end and start timestamps at the bottom.
 */
public class BabyTrendAddPresenter extends BasePresenter<BabyTrendAddView> {

    /**
     * Sends the five arguments unchanged to addBabyTrend. On success the whole Response goes to
     * addSuccess, token errors go to loginInvalid and API errors go to addFail.
     */
    public void addData(String classIds, String limitStatus, String content, String fileType, String fileUrlLists) {
        NetWorkManager.getRequest().addBabyTrend(
                classIds, limitStatus, content, fileType, fileUrlLists)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<Object>>() {
                    @Override
                    public void onNext(Response<Object> response) {
                        if (mView != null) {
                            mView.addSuccess(response);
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
                            mView.addFail(msg);
                        }
                    }
                });
    }

    /**
     * Returns a "movie" subdirectory of the app cache dir. The result of mkdirs is ignored, so the
     * same File comes back whether the directory was just made or already existed.
     */
    private File getTempMovieDir(Context context) {
        File file = new File(context.getCacheDir(), "movie");
        file.mkdirs();
        return file;
    }

    /**
     * 使用阿里云点播SDK上传本地视频
     *
     * @param path    本地视频路径
     * @param videoId 服务端返回的视频ID
     */
    private void upload(Context context, String path, String uploadAuth, String uploadAddress, String videoId) {
        Log.e("onsucceed", "onsucceed ------------------");
        // A new client is built for each upload and captured by the callback below, so
        // onUploadStarted attaches credentials to this same client.
        VODUploadClientImpl uploader = new VODUploadClientImpl(context);
        VODUploadCallback callback = new VODUploadCallback() {
            // Reports the videoId passed in from the server's credential response together with
            // the file's upload status; vodUploadResult is only logged.
            @Override
            public void onUploadSucceed(UploadFileInfo info, VodUploadResult vodUploadResult) {
                Log.e("onsucceed", "onsucceed ------------------vodUploadResult" + vodUploadResult.getVideoid());
                Log.e("onsucceed", "onsucceed ------------------vodUploadResult" + vodUploadResult.getImageUrl());
                Log.e("onsucceed", "onsucceed ------------------vodUploadResult" + info.getStatus());
                Log.e("onsucceed", "onsucceed ------------------vodUploadResult" + info.getFilePath());
                //影像上传成功
                if (mView != null) {
                    WaitDialog.cleanAll();
                    WaitDialog.dismiss();
                    mView.uploadvideoSuccess(videoId, info.getStatus());
                }
            }

            // The SDK's code and message are only logged; the view always receives the same fixed
            // failure text.
            @Override
            public void onUploadFailed(UploadFileInfo info, String code, String message) {
                //影像上传失败
                Log.e("onsucceed", "onfailed ------------------ " + info.getFilePath() + " " + code + " " + message);
                if (mView != null) {
                    WaitDialog.cleanAll();
                    WaitDialog.dismiss();
                    mView.uploadFileFail("视频加载失败");
                }
            }

            @Override
            public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
                //影像上传进度
                Log.e("onsucceed", "onProgress ------------------ " + info.getStatus() + info.getFilePath() + " " + uploadedSize + " " + totalSize);
                // Closes any dialog shown through the app's own v3 WaitDialog before the dialogx
                // progress dialog is shown or updated.
                com.meltenex.pkdg.util.dialog.v3.WaitDialog.dismiss();
                NumberFormat numberFormat = NumberFormat.getInstance();
                numberFormat.setMinimumFractionDigits(2);  //设置精确到小数点后2位
                // The fraction runs from 0 to 1. For example, 2,500,000 of 10,000,000 bytes gives
                // 0.25, which is shown as "25.00%" because at least two fraction digits are set,
                // and 0.25 is also the dialog's progress value. NumberFormat.getInstance uses the
                // default locale, so the decimal separator follows the device.
                float result = (float) uploadedSize / (float) totalSize;
                Log.e("vvvvvvvvvv", result + "");
                // mContext is cast to Activity, so the inherited context must be an Activity
                // whenever progress events arrive.
                WaitDialog.show((Activity) mContext, "正在上传" + numberFormat.format(result * 100f) + "%", result);
            }

            // An expired token is not refreshed here; it is passed to loginInvalid with code "1"
            // and a fixed message.
            @Override
            public void onUploadTokenExpired() {
                //令牌过期
                Log.e("onsucceed", "onExpired ------------- ");
                if (mView != null) {
                    mView.loginInvalid("1", "请重新上传视频");
                }
            }

            @Override
            public void onUploadRetry(String code, String message) {
                //上传重试
                Log.e("onsucceed", "onUploadRetry ------------- ");
            }

            @Override
            public void onUploadRetryResume() {
                Log.e("onsucceed", "onUploadRetryResume ------------- ");
            }

            // The auth and address from the server response are attached to each file when the
            // client reports that file as started.
            @Override
            public void onUploadStarted(UploadFileInfo uploadFileInfo) {
                //文件开始上传
                Log.e("onsucceed", "onUploadStarted ------------- ");
                Log.e("onsucceed", "uploadAddress ------------- " + "address" + uploadAddress);
                uploader.setUploadAuthAndAddress(uploadFileInfo, uploadAuth, uploadAddress);
            }
        };

        // The callback is registered before the file is queued and the upload started, so it
        // receives every event for this upload.
        uploader.init(callback);
        uploader.setTemplateGroupId("YOUR_TEMPLATE_GROUP_ID");

        // Every uploaded video gets the same fixed title, description and category 19.
        VodInfo vodInfo = new VodInfo();
        vodInfo.setTitle("标题");
        vodInfo.setDesc("描述.");
        vodInfo.setCateId(19);
        //开始上传
        uploader.setRegion("cn-beijing");
        // Exactly one file is queued on this client before start is called.
        uploader.addFile(path, vodInfo);
        uploader.start();
    }

    /**
     * 上传视频
     */
    public void uploadVideo(Context context, String fileLocalPath) {
        // Existence is checked on the calling thread, so a missing file fails at once with no
        // network request.
        File fileLocal = new File(fileLocalPath);
        if (!fileLocal.exists()) {
            if (mView != null) {
                mView.uploadFileFail("视频加载失败");
            }
            return;
        }
        // Suffix parsing and the credential request are started from a new thread. Delivery of the
        // observer callbacks depends on the scheduler chosen by applySchedulers.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Records, in end, the time the background thread began.
                end = System.currentTimeMillis();

                File file = new File(fileLocalPath);
                String fileName = file.getName();

                String suffix = null;
                // A suffix is taken only when a dot exists and is not the first character.
                // "clip.mp4" gives "mp4", "a.b.mov" gives "mov" because the last dot is used, and
                // both ".mp4" and "clip" leave suffix null.
                if ((fileName.lastIndexOf(".") != -1) && (fileName.lastIndexOf(".") != 0)) {
                    suffix = fileName.substring(fileName.lastIndexOf(".") + 1);
                }
                Log.e("文件后缀", "文件后缀" + suffix);
                NetWorkManager.getRequest().videoUpload(suffix)
                        .compose(ResponseTransformer.handleResult())
                        .compose(SchedulerProvider.getInstance().applySchedulers())
                        .subscribe(new BaseObserver<Response<VideoFileUploadResultBean>>() {
                            @Override
                            public void onNext(Response<VideoFileUploadResultBean> response) {
                                // This is the second stage. The server's uploadAuth, uploadAddress
                                // and video_id go straight to upload, which is called without
                                // checking mView.
                                upload(context, fileLocalPath, response.getData().getUploadAuth(), response.getData().getUploadAddress(), response.getData().getVideo_id());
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
                                    mView.uploadFileFail(msg);
                                }
                            }
                        });
            }
        }).start();
    }

    /**
     * 根据视频iD获取视频信息
     */

    public void video_info(String videio_id) {
        // Passes the id with a fixed second argument "1". On success the view gets the same id
        // back alongside the raw JSON data.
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
                            mView.uploadFileFail(msg);
                        }
                    }
                });
    }


    /**
     * 多图片上传
     */
    public void uploadManyPicture(List<File> files) {
        // Each key closes the part name and appends a filename attribute. For example, index 0
        // holding photo.jpg gives the key file[0]"; filename="photo.jpg. Every part is declared
        // image/png, whatever the file's extension.
        Map<String, RequestBody> maps = new HashMap<>();
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            // Missing files are skipped without a report, and indices follow the input list. With
            // a missing middle file the keys are file[0] and file[2], and if no file exists the
            // request is sent with an empty map.
            if (file.exists()) {
                maps.put("file[" + i + "]\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
            }
        }
        // The literal "shaky" is passed as the first argument together with the part map.
        NetWorkManager.getRequest().iconMoreUpload("shaky", maps)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<List<PictureFileUploadResultBean>>>() {
                    @Override
                    public void onNext(Response<List<PictureFileUploadResultBean>> response) {
                        if (mView != null) {
                            // Success needs a non-empty result list; a null response, null data or
                            // empty list goes to uploadFileFail. Each returned path becomes a type
                            // "2" bean, and the whole list is reported with type "2".
                            if (response != null && response.getData() != null && response.getData().size() > 0) {
                                List<PictureFileUploadResultBean> originData = response.getData();
                                ArrayList<BabyTrendFileBean> list = new ArrayList<>();
                                for (PictureFileUploadResultBean imageEntity : originData) {
                                    BabyTrendFileBean fileBean = new BabyTrendFileBean();
                                    fileBean.setFileType("2");
                                    fileBean.setFileNetUrl(imageEntity.getPath());
                                    list.add(fileBean);
                                }
                                mView.uploadFileSuccess(list, "2");
                            } else {
                                mView.uploadFileFail("图片加载失败");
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
                            mView.uploadFileFail(msg);
                        }
                    }
                });
    }

    long end;
    long start;
}
