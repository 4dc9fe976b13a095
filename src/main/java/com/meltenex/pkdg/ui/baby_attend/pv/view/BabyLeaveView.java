/*
 * Callbacks for two separate requests, each with its own success and failure pair: one hands back
 * the whole Response<Object>, the other a list of ApprovalProcessBean items, and both failures
 * carry only a message.
 */
package com.meltenex.pkdg.ui.baby_attend.pv.view;

import com.meltenex.pkdg.bean.result.baby_attend.ApprovalProcessBean;
import com.meltenex.pkdg.mvp.BaseMvpView;
import com.meltenex.pkdg.net.response.Response;

import java.util.List;

public interface BabyLeaveView extends BaseMvpView {


    void leaveSuccess(Response<Object> response);

    void leaveFail(String message);

    void getApprovalSuccess(List<ApprovalProcessBean> listBeanList);

    void getApprovalFail(String message);

}
