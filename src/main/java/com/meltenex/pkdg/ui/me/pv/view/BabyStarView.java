/*
 * Single callback that delivers the baby star ranking data once it is loaded.
 */
package com.meltenex.pkdg.ui.me.pv.view;

import com.meltenex.pkdg.bean.result.me.BabyStarBean;
import com.meltenex.pkdg.mvp.BaseMvpView;

/**
 * 宝贝之星排行的回调
 */
public interface BabyStarView extends BaseMvpView {

    void getSuccess(BabyStarBean data);
}
