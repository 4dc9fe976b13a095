/*
 * Callbacks ContactInfoPresenter uses to hand a contact's details, or an error message, to the
 * screen.
 */
package com.meltenex.pkdg.ui.news.pv.view;

import com.meltenex.pkdg.bean.result.news.ContactInfoBean;
import com.meltenex.pkdg.mvp.BaseMvpView;

public interface ContactInfoView extends BaseMvpView {
    void getInfoSuccess(ContactInfoBean info);
    void getInfoFail(String message);
}
