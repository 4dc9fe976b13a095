/*
 * Callbacks ContactPresenter uses to deliver the contact list or a failure message to the screen.
 */
package com.meltenex.pkdg.ui.news.pv.view;

import com.meltenex.pkdg.bean.result.news.ContactClassBean;
import com.meltenex.pkdg.mvp.BaseMvpView;

public interface ContactView extends BaseMvpView {
    void getSuccess(ContactClassBean data);

    void getFail(String message);
}
