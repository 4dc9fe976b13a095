/*
 * Callbacks for the home presenter: combined data, a failure message shared by all three requests,
 * the token and the unread value.
 */
package com.meltenex.pkdg.ui.home.pv.view;

import com.meltenex.pkdg.bean.result.home.HomeCombineBean;
import com.meltenex.pkdg.mvp.BaseMvpView;

public interface HomeView extends BaseMvpView {

    void getCombineSuccess(HomeCombineBean dataBean);

    void getCombineFail(String msg);

    void get_token(String token);

    void getUnreadSuccess(String unreadCount);
}
