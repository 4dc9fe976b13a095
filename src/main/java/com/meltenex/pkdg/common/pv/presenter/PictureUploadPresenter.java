/*
 * Uploads pictures to the server and hands the returned server paths to a PictureUploadView.
 * uploadPicture compresses local paths with PictureCompressUtils and then passes the compressed
 * files to uploadNetPicture(List<File>), while uploadNetPicture(String) sends one file without
 * compression. Both upload methods build a multipart parameter map, call iconMoreUpload with
 * "shaky", pass the result through handleResult and applySchedulers, and map the response beans to
 * their paths. Every callback first checks isAttachView, so results are dropped once the view has
 * been detached.
 */
package com.meltenex.pkdg.common.pv.presenter;

import android.content.Context;

import com.annimon.stream.Stream;
import com.meltenex.pkdg.bean.common.PictureFileUploadResultBean;
import com.meltenex.pkdg.common.pv.view.PictureUploadView;
import com.meltenex.pkdg.mvp.BasePresenter;
import com.meltenex.pkdg.net.NetWorkManager;
import com.meltenex.pkdg.net.response.BaseObserver;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.net.response.ResponseTransformer;
import com.meltenex.pkdg.net.schedulers.SchedulerProvider;
import com.meltenex.pkdg.util.custom.compress.PictureCompressListener;
import com.meltenex.pkdg.util.custom.compress.PictureCompressUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 图片上传统一处理
 */
public class PictureUploadPresenter extends BasePresenter<PictureUploadView> {

    /**
     * 图片上传
     * 本地压缩好传给后台
     * 返回后台地址
     */
    public void uploadPicture(Context context, List<String> files){
        // The compression result arrives through this listener, and only a successful compression
        // goes on to the network upload.
        PictureCompressUtils.compressPicture(context, files, new PictureCompressListener() {
            @Override
            public void successCompress(List<File> list) {
                uploadNetPicture(list);
            }

            @Override
            public void failCompress(String msg) {
                // The view may have been detached while compressing, so the failure message is
                // then dropped.
                if(isAttachView()){
                    mView.uploadFail(msg);
                }
            }
        });

    }

    public void uploadNetPicture(List<File> files){
        Map<String, RequestBody> params = new HashMap<>();
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            if (file.exists()) {
                // The key carries the file name after the field name, and every part is typed
                // image/png whatever the real format. Missing files are skipped without
                // renumbering: for files a, b (absent), c the keys are file[0] and file[2].
                params.put("file[" + i + "]\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
            }
        }
        // The response goes through handleResult and then applySchedulers before it reaches the
        // observer callbacks below.
        NetWorkManager.getRequest()
                .iconMoreUpload("shaky", params)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<List<PictureFileUploadResultBean>>>() {
                    @Override
                    public void onNext(Response<List<PictureFileUploadResultBean>> listResponse) {
                        if(isAttachView()){
                            if(listResponse != null && listResponse.getData() != null){
                                // Only each result bean's path is kept, in response order.
                                List<String> resultPicture = Stream.of(listResponse.getData()).map(PictureFileUploadResultBean::getPath).toList();
                                // An empty path list is treated as a failure, so uploadSuccess is
                                // never called with an empty list.
                                if(resultPicture != null && resultPicture.size() > 0){
                                    mView.uploadSuccess(resultPicture);
                                }else {
                                    // The same message is used for an empty list and for a null
                                    // response or null data.
                                    mView.uploadFail("图片加载失败");
                                }
                            }else {
                                mView.uploadFail("图片加载失败");
                            }
                        }

                    }

                    // Token errors go to loginInvalid, not uploadFail, so the view can handle
                    // re-login separately.
                    @Override
                    public void onTokenInvalid(String code, String msg) {
                        if(isAttachView()){
                            mView.loginInvalid(code, msg);
                        }
                    }

                    @Override
                    public void onFailApiException(String msg) {
                        if(isAttachView()){
                            mView.uploadFail(msg);
                        }
                    }
                });
    }

    /**
     * 图片上传
     * 不做压缩上传
     */
    public void uploadNetPicture(String path){
        // This is the single-file variant. If the path does not exist, the map stays empty and the
        // request is still sent with no file part.
        Map<String, RequestBody> params = new HashMap<>();
        File file = new File(path);
        if (file.exists()) {
            // The index is always 0, since only one file is sent.
            params.put("file[0]\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
        }
        NetWorkManager.getRequest()
                .iconMoreUpload("shaky", params)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<List<PictureFileUploadResultBean>>>() {
                    @Override
                    public void onNext(Response<List<PictureFileUploadResultBean>> listResponse) {
                        // The result handling matches the list upload: the paths are extracted,
                        // and an empty or null result is reported as a failure.
                        if(isAttachView()){
                            if(listResponse != null && listResponse.getData() != null){
                                List<String> resultPicture = Stream.of(listResponse.getData()).map(PictureFileUploadResultBean::getPath).toList();
                                if(resultPicture != null && resultPicture.size() > 0){
                                    mView.uploadSuccess(resultPicture);
                                }else {
                                    mView.uploadFail("图片加载失败");
                                }
                            }else {
                                mView.uploadFail("图片加载失败");
                            }
                        }

                    }

                    @Override
                    public void onTokenInvalid(String code, String msg) {
                        if(isAttachView()){
                            mView.loginInvalid(code, msg);
                        }
                    }

                    @Override
                    public void onFailApiException(String msg) {
                        if(isAttachView()){
                            mView.uploadFail(msg);
                        }
                    }
                });
    }


}
