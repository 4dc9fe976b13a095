/*
 * Handles the network side of adding a work entry: posting the entry, uploading several pictures
 * in one multipart request, and uploading a video or audio file through a VOD upload client once
 * the server has issued credentials. Media uploads run in two stages. First, videoUpload is asked
 * for an upload auth, address and video id for the file's extension. Then a VODUploadClientImpl is
 * initialised with a callback, given a region, a template group and VodInfo metadata, has the file
 * added and is started. Results and errors go to mView after a null check, and video_info fetches
 * details for an uploaded video id.
 */
package com.meltenex.pkdg.ui.work.pv.presenter;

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
import com.meltenex.pkdg.bean.result.baby_work.BabyWorkFileWorkBean;
import com.meltenex.pkdg.mvp.BasePresenter;
import com.meltenex.pkdg.net.NetWorkManager;
import com.meltenex.pkdg.net.response.BaseObserver;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.net.response.ResponseTransformer;
import com.meltenex.pkdg.net.schedulers.SchedulerProvider;
import com.meltenex.pkdg.ui.work.pv.view.BabyWorkAddView;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BabyWorkAddPresenter extends BasePresenter<BabyWorkAddView> {



    /**
     * Sends all seven fields unchanged in one request; success goes to addSuccess, an API failure
     * to addFail, and token problems to loginInvalid.
     */
    public void addData(String baby_id, String work_icon, String work_content,
                        String work_time, String work_imgs,String audio_url,String video) {
        NetWorkManager.getRequest().addBabyWork(baby_id,work_icon,work_content,work_time,
                work_imgs,audio_url,video)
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
     * Returns a "movie" folder under the app cache directory, creating it and any missing parents
     * with mkdirs; the mkdirs result is ignored, so an already existing folder is returned as is.
     */
    private File getTempMovieDir(Context context) {
        File tmpDir = new File(context.getCacheDir(), "movie");
        tmpDir.mkdirs();
        return tmpDir;
    }
    /**
     * Millisecond timestamps; uploadVideo's worker thread writes end when it begins running.
     */
    long start;
    long end;

/**
 * Checks that the local file exists and reports uploadFileFail at once if it does not, so no
 * credentials are requested for a missing file. Otherwise a new thread derives the extension and
 * requests upload credentials, and on success passes the path, auth, address and video id to
 * upload.
 */
public void uploadVideo(Context context,String fileLocalPath){
    File uploadFile = new File(fileLocalPath);
    if(!uploadFile.exists()){
        if(mView!=null){
            mView.uploadFileFail("视频加载失败");
        }

        return;
    }
        new Thread(new Runnable() {
            @Override
            public void run() {
                end = System.currentTimeMillis();
                File uploadFile = new File(fileLocalPath);
                String strFileName = uploadFile.getName();
                String suffix =null;
                // The extension is the text after the last dot, taken only when a dot exists and
                // is not the first character: "clip.mp4" gives "mp4", while "clip" and ".hidden"
                // leave suffix null, and that null is sent to videoUpload as is.
                if (strFileName.lastIndexOf(".") != -1 && strFileName.lastIndexOf(".") != 0)
                    suffix = strFileName.substring(strFileName.lastIndexOf(".") + 1);

                Log.e("文件后缀","文件后缀"+suffix);
                NetWorkManager.getRequest().videoUpload(suffix).
                        compose(ResponseTransformer.handleResult())
                        .compose(SchedulerProvider.getInstance().applySchedulers())
                        .subscribe(new BaseObserver<Response<VideoFileUploadResultBean>>() {
                            @Override
                            public void onNext(Response<VideoFileUploadResultBean> response) {
                                // The upload auth, address and video id issued by the server
                                // travel to upload together; the video id is the one
                                // uploadvideoSuccess later reports, not one read from the upload
                                // result.
                                upload(context,fileLocalPath,response.getData().getUploadAuth(),response.getData().getUploadAddress(),response.getData().getVideo_id());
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
     * Creates a fresh VODUploadClientImpl for each call and drives it through its callback: init
     * with the callback, set the template group, region and file metadata, add the file, then
     * start. Auth and address are not set up front; they are applied in onUploadStarted for the
     * file being started.
     */
    private void upload(Context context,String filePath,String uploadAuth,String uploadAddress,String video_id){
        Log.e("onsucceed","onsucceed ------------------");
        VODUploadClientImpl uploader = new VODUploadClientImpl(context);
        VODUploadCallback callback = new VODUploadCallback() {
            @Override
            public void onUploadSucceed(UploadFileInfo info, VodUploadResult vodUploadResult) {
                Log.e("onsucceed","onsucceed ------------------vodUploadResult"+vodUploadResult.getVideoid());
                Log.e("onsucceed","onsucceed ------------------vodUploadResult"+vodUploadResult.getImageUrl());
                Log.e("onsucceed","onsucceed ------------------vodUploadResult"+info.getStatus());
                Log.e("onsucceed","onsucceed ------------------vodUploadResult"+info.getFilePath());
                if(mView!=null){
                    // The progress dialog is cleared before the view is notified; the id reported
                    // is the server-issued video_id passed into upload, together with the file's
                    // upload status.
                    WaitDialog.cleanAll();
                    WaitDialog.dismiss();
                    mView.uploadvideoSuccess(video_id,info.getStatus());
                }
            }

            @Override
            public void onUploadFailed(UploadFileInfo info, String code, String message) {
                Log.e("onsucceed","onfailed ------------------ "+info.getFilePath()+" "+ code +" " + message);
                // A failed upload closes the dialogs and reports the client's message through
                // uploadFileFail, the same path that a missing file or a failed credential request
                // uses.
                if(mView!=null){
                    WaitDialog.cleanAll();
                    WaitDialog.dismiss();
                    mView.uploadFileFail(message);
                }
            }

            @Override
            public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
                Log.e("onsucceed","onProgress ------------------ "+info.getFilePath()+" "+ uploadedSize +" " + totalSize);
                // Each progress event first dismisses the project's own v3 WaitDialog, then calls
                // show on the dialog library's WaitDialog with the new percentage text and
                // fraction.
                com.meltenex.pkdg.util.dialog.v3.WaitDialog.dismiss();
                NumberFormat numberFormat = NumberFormat.getInstance();
                numberFormat.setMinimumFractionDigits(2);
                // Progress is the uploaded fraction: 2,500,000 of 10,000,000 bytes gives 0.25,
                // which is formatted with at least two decimals as 25.00 for the label, while the
                // raw 0.25 is passed as the dialog's progress value.
                float result = (float) uploadedSize / (float) totalSize;
                Log.e("vvvvvvvvvv",result+"");
                // The cast requires the inherited mContext to be an Activity; any other context
                // throws ClassCastException on the first progress event.
                WaitDialog.show((Activity)mContext, "正在上传"+numberFormat.format(result*100)+"%",result);
            }

            @Override
            public void onUploadTokenExpired() {
                Log.e("onsucceed","onExpired ------------- " );
                // An expired upload token is reported as a login-invalid event with code "1" and a
                // fixed message; the upload is not re-authorised here.
                if (mView != null) {
                    mView.loginInvalid("1","请重新上传视频");
                }
            }

            @Override
            public void onUploadRetry(String code, String message) {
                Log.e("onsucceed","onUploadRetry ------------- " );
            }

            @Override
            public void onUploadRetryResume() {
                Log.e("onsucceed","onUploadRetryResume ------------- " );
            }

            @Override
            public void onUploadStarted(UploadFileInfo info) {
                Log.e("onsucceed","onUploadStarted ------------- auth" +uploadAuth );
                Log.e("onsucceed","onUploadStarted ------------- address" +uploadAddress );
                // Credentials are attached per file when the client reports that file starting,
                // using the auth and address captured from upload's arguments.
                uploader.setUploadAuthAndAddress(info, uploadAuth, uploadAddress);
            }
        };
        uploader.init(callback);
        //文件上传的templateGroupId
        uploader.setTemplateGroupId("554f12e2b59fcaf001128878542e9cef");
         VodInfo vodInfo = new VodInfo();
        vodInfo.setTitle("标题");
        vodInfo.setDesc("描述.");
        // Title, description and category 19 are the same for every upload, and the audio path
        // uses the same values.
        vodInfo.setCateId(19);
        //指定需要上传的视频区域
        uploader.setRegion("cn-beijing");
        //添加上传文件
        uploader.addFile(filePath, vodInfo);
        //开始上传
        uploader.start();
    }

    /**
     * Follows the same two-stage flow as uploadVideo, but inline: it runs on the calling thread,
     * requests credentials from the same videoUpload endpoint by extension, then builds and starts
     * its own upload client inside onNext.
     */
    public void uploadAudio(Context context,String outpath) {
        File uploadFile = new File(outpath);
        String strFileName = uploadFile.getName();
        String suffix =null;
        // Same extension rule as uploadVideo: "voice.aac" gives "aac", while a name with no dot or
        // only a leading dot gives null.
        if (strFileName.lastIndexOf(".") != -1 && strFileName.lastIndexOf(".") != 0)
            suffix = strFileName.substring(strFileName.lastIndexOf(".") + 1);

        Log.e("文件后缀","文件后缀"+suffix);
        NetWorkManager.getRequest().videoUpload(suffix)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<VideoFileUploadResultBean>>() {
                    @Override
                    public void onNext(Response<VideoFileUploadResultBean> response) {
                        Log.e("onsucceed","onsucceed ------------------");
                        // A new client is created for each upload; the response is captured so the
                        // callbacks below read its auth, address and video id directly.
                        VODUploadClientImpl uploader = new VODUploadClientImpl(context);
                        VODUploadCallback callback = new VODUploadCallback() {

                            @Override
                            public void onUploadSucceed(UploadFileInfo info, VodUploadResult vodUploadResult) {
                                Log.e("onsucceed","onsucceed ------------------vodUploadResult"+vodUploadResult.getVideoid());
                                Log.e("onsucceed","onsucceed ------------------vodUploadResult"+vodUploadResult.getImageUrl());
                                Log.e("onsucceed","onsucceed ------------------vodUploadResult"+info.getStatus());
                                Log.e("onsucceed","onsucceed ------------------vodUploadResult"+info.getFilePath());
                                if(mView!=null){
                                    // Reports the server-issued video id with the file's status
                                    // and local path; unlike the video path, no wait dialog is
                                    // touched.
                                    mView.uploadAudioSuccess(response.getData().getVideo_id(),info.getStatus(),info.getFilePath());
                                }
                            }

                            @Override
                            public void onUploadFailed(UploadFileInfo info, String code, String message) {
                                Log.e("onsucceed","onfailed ------------------ "+info.getFilePath()+" "+ code +" " + message);
                                if(mView!=null){
                                    // Audio failures, from both the upload and the credential
                                    // request, go to addFail rather than uploadFileFail.
                                    mView.addFail(message);
                                }
                            }

                            @Override
                            public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
                                // Audio progress is only logged, and no dialog is shown.
                                Log.e("onsucceed","onProgress ------------------ "+info.getFilePath()+" "+ uploadedSize +" " + totalSize);
                            }

                            @Override
                            public void onUploadTokenExpired() {
                                Log.e("onsucceed","onExpired ------------- " );
                                if (mView != null) {
                                    mView.loginInvalid("1","请重新上传");
                                }
                            }

                            @Override
                            public void onUploadRetry(String code, String message) {
                                Log.e("onsucceed","onUploadRetry ------------- " );
                            }

                            @Override
                            public void onUploadRetryResume() {
                                Log.e("onsucceed","onUploadRetryResume ------------- " );
                            }

                            @Override
                            public void onUploadStarted(UploadFileInfo info) {
                                Log.e("onsucceed","onUploadStarted ------------- auth" +response.getData().getUploadAuth() );
                                Log.e("onsucceed","onUploadStarted ------------- address" +response.getData().getUploadAddress() );
                                uploader.setUploadAuthAndAddress(info, response.getData().getUploadAuth(), response.getData().getUploadAddress());
                            }
                        };
                        uploader.init(callback);
                         VodInfo vodInfo = new VodInfo();
                        vodInfo.setTitle("标题");
                        vodInfo.setDesc("描述.");
                        vodInfo.setCateId(19);
                        // Same region and metadata as the video upload, but a different template
                        // group id is set below.
                        uploader.setRegion("cn-beijing");
                        //添加转码模板组
                        uploader.setTemplateGroupId("21d98b9abdf8213bacea574fd5d9fbbb");
                        //添加上传文件
                        uploader.addFile(outpath, vodInfo);
                        //开始上传
                        uploader.start();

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
     * Fetches details for an uploaded video with the second argument fixed at "1", and passes
     * video_id back alongside the raw JSON data; failures go to uploadFileFail.
     */
    public void video_info(String video_id) {
        NetWorkManager.getRequest().video_info(video_id,"1")
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<JSONObject>>() {
                    @Override
                    public void onNext(Response<JSONObject> response) {
                        if (mView != null) {
                            mView.getinfosuccess(video_id,response.getData());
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
     * Uploads all existing files in one multipart request under the "shaky" argument, and turns
     * each returned path into a picture entry of file type "1".
     */
    public void uploadManyPicture(List<File> files) {
        Map<String,RequestBody> map = new HashMap<>();
        for(int i=0;i<files.size();i++){
            File file = files.get(i);
            if(file.exists())
                map.put("file["+i+"]\"; filename=\""+file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
        }
        NetWorkManager.getRequest().iconMoreUpload("shaky",map)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<List<PictureFileUploadResultBean>>>() {
                    @Override
                    public void onNext(Response<List<PictureFileUploadResultBean>> response) {
                        if (mView != null) {
                            // A non-empty data list becomes entries in reply order; a null
                            // response, null data or an empty list is reported as an upload
                            // failure with a fixed message.
                            if(response!=null&&response.getData()!=null&&response.getData().size()>0){
                                List<PictureFileUploadResultBean> pictureFileUploadResultBeans = response.getData();
                                List<BabyWorkFileWorkBean> fileBeans = new ArrayList<>();
                                for(PictureFileUploadResultBean uploadResultBean : pictureFileUploadResultBeans){
                                    BabyWorkFileWorkBean babyWorkFileWorkBean = new BabyWorkFileWorkBean();
                                    babyWorkFileWorkBean.setFileType("1");
                                    babyWorkFileWorkBean.setFileNetUrl(uploadResultBean.getPath());
                                    fileBeans.add(babyWorkFileWorkBean);

                                }
                                // The second argument "1" matches the file type set on each entry.
                                mView.uploadFileSuccess(fileBeans,"1");
                            }else    mView.uploadFileFail("图片加载失败");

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






}
