/*
 * Callbacks for an add flow: the submit result, file uploads returning a BabyWorkFileWorkBean list
 * with an id, video and audio uploads reporting a path and UploadStateType (audio also a local
 * string), and video info keyed by videoId.
 */
package com.meltenex.pkdg.ui.work.pv.view;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.vod.upload.common.UploadStateType;
import com.meltenex.pkdg.bean.result.baby_work.BabyWorkFileWorkBean;
import com.meltenex.pkdg.mvp.BaseMvpView;
import com.meltenex.pkdg.net.response.Response;

import java.util.List;

public interface BabyWorkAddView extends BaseMvpView {
    void addSuccess(Response<Object> response);
    void addFail(String msg);
    void uploadFileSuccess(List<BabyWorkFileWorkBean> list, String id);
    void uploadFileFail(String msg);
    void uploadvideoSuccess(String path, UploadStateType type);
    void uploadAudioSuccess(String path, UploadStateType type, String local);
    void getinfosuccess(String videoId, JSONObject object);
}
