/*
 * Callbacks for the parent-letter list: the page's items on success, or a message when the request
 * fails or returns no data.
 */
package com.meltenex.pkdg.ui.bb_notice.pv.view;

import com.meltenex.pkdg.bean.result.notice.NoticeListBean;
import com.meltenex.pkdg.mvp.BaseMvpView;

import java.util.List;

/**
 * <pre>
 *     desc   : 家长
 * </pre>
 */
public interface NoticeListView extends BaseMvpView{

    void getListSuccess(List<NoticeListBean> list);

    void getListFail(String message);

}
