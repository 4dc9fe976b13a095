/*
 * Screen callbacks for picture uploads: server paths on success, a message on failure.
 */
package com.meltenex.pkdg.common.pv.view;

import com.meltenex.pkdg.mvp.BaseMvpView;

import java.util.List;

public interface PictureUploadView extends BaseMvpView{

    void uploadSuccess(List<String> filesUrl);
    void uploadFail(String errorMsg);

}
