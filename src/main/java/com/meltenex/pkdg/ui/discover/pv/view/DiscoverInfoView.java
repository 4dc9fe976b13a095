/*
 * Callbacks that DiscoverInfoPresenter drives: the detail payload from getInfo, and the raw
 * response from like and collect operations.
 */
package com.meltenex.pkdg.ui.discover.pv.view;

import com.meltenex.pkdg.bean.result.discover.DiscoverInfoBean;
import com.meltenex.pkdg.mvp.BaseMvpView;
import com.meltenex.pkdg.net.response.Response;

public interface DiscoverInfoView extends BaseMvpView {
    void getInfoSuccess(DiscoverInfoBean data);

    void operateSuccess(Response<Object> data);
}
