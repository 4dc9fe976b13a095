/*
 * View callback that receives the share details loaded by CommonWebResultPresenter.
 */
package com.meltenex.pkdg.ui.common_web.pv.view;

import com.meltenex.pkdg.bean.result.common.CommonWebResultBean;
import com.meltenex.pkdg.mvp.BaseMvpView;

public interface CommonWebResultView extends BaseMvpView {

    void getDataSuccess(CommonWebResultBean commonWebResultBean);

}
