package com.meltenex.pkdg.ui.trend.pv.view;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.vod.upload.common.UploadStateType;
import com.meltenex.pkdg.bean.result.trend.BabyTrendFileBean;
import com.meltenex.pkdg.mvp.BaseMvpView;
import com.meltenex.pkdg.net.response.Response;

import java.util.List;

/**
 * Callbacks for adding a trend. The tag given with a file upload comes back in uploadFileSuccess,
 * and videoId comes back in getinfosuccess.
 */
public interface BabyTrendAddView extends BaseMvpView {

    void addSuccess(Response<Object> response);

    void addFail(String message);

    void uploadFileSuccess(List<BabyTrendFileBean> list, String tag);

    void uploadFileFail(String message);

    void uploadvideoSuccess(String filePath, UploadStateType type);

    void uploadAudioSuccess(String record_time, UploadStateType type, String showObject);

    void getinfosuccess(String videoId, JSONObject jsonObject);

}
