/*
 * Screen-side callbacks for a group card: group details, failure messages, the logout result and
 * the member-add result.
 */
package com.meltenex.pkdg.ui.news.pv.view;

import com.meltenex.pkdg.bean.result.news.NewsGroupChatBean;
import com.meltenex.pkdg.mvp.BaseMvpView;
import com.meltenex.pkdg.net.response.Response;

public interface ContactGroupCardView extends BaseMvpView {
    void getInfoSuccess(NewsGroupChatBean info);
    void getInfoFail(String message);
    /**
     * Receives the raw Response because the logout reply carries no typed body.
     */
    void logoutSuccess(Response<Object> logoutBean);
    void addMemberSuccess(Response<Object> addMemberBean);
}
