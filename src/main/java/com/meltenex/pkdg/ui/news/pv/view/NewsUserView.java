/*
 * Callbacks NewsUserPresenter uses to deliver user info and group info. This interface declares no
 * failure method of its own.
 */
package com.meltenex.pkdg.ui.news.pv.view;

import com.meltenex.pkdg.bean.result.news.NewsGroupChatBean;
import com.meltenex.pkdg.bean.result.news.NewsUserBean;
import com.meltenex.pkdg.mvp.BaseMvpView;

public interface NewsUserView extends BaseMvpView {
    /**
     * 获取联系人信息成功
     */
    void getInfoSuccess(NewsUserBean info);

    /**
     * 获取群信息成功
     */
    void getGroupInfoSuccess(NewsGroupChatBean newsGroupChatBean);
}
