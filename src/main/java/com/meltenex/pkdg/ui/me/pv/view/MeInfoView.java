/*
 * Single callback through which MeFragment receives the parent profile it displays.
 */
package com.meltenex.pkdg.ui.me.pv.view;

import com.meltenex.pkdg.bean.result.me.MeInfoBean;
import com.meltenex.pkdg.mvp.BaseMvpView;

/**
 * 我的：家长资料的回调
 */
public interface MeInfoView extends BaseMvpView {

    void getInfoSuccess(MeInfoBean info);
}
