/*
 * Single callback that delivers the share content used to invite a relative over WeChat.
 */
package com.meltenex.pkdg.ui.me.pv.view;

import com.meltenex.pkdg.bean.common.CommonShareBean;
import com.meltenex.pkdg.mvp.BaseMvpView;

/**
 * 微信邀请亲友：分享内容的回调
 */
public interface RelativesWPhoneView extends BaseMvpView {

    void getShareSuccess(CommonShareBean commonShareBean);
}
