/*
 * Callbacks for profile and baby info: the loaded info, then update success with the raw response,
 * or a failure message.
 */
package com.meltenex.pkdg.ui.me.pv.view;

import com.meltenex.pkdg.bean.result.me.UserBabyInfoBean;
import com.meltenex.pkdg.mvp.BaseMvpView;
import com.meltenex.pkdg.net.response.Response;

/**
 * 个人资料、宝贝资料：读取与修改的回调
 */
public interface UserInfoUpdateView extends BaseMvpView {

    void getBabyInfoSuccess(UserBabyInfoBean infoBean);

    void updateSuccess(Response<Object> response);

    void updateFail(String msg);
}
