/*
 * Submits a child's leave request and loads the approval flow used to fill it in. addLeave
 * forwards the form fields to addBabyLeave and reports the outcome to BabyLeaveView. getApproval
 * fetches the approval group, splits it into its step list and copy-recipient list, and converts
 * both with composeApprovalProcessResultData into the rows the view shows. Token problems from
 * either request go to loginInvalid, and each callback is skipped when mView is null.
 */
package com.meltenex.pkdg.ui.baby_attend.pv.presenter;

import com.meltenex.pkdg.bean.result.baby_attend.ApplyProcessBean;
import com.meltenex.pkdg.bean.result.baby_attend.ApplyProcessGroupBean;
import com.meltenex.pkdg.bean.result.baby_attend.ApprovalProcessBean;
import com.meltenex.pkdg.bean.result.baby_attend.ApproverBean;
import com.meltenex.pkdg.mvp.BasePresenter;
import com.meltenex.pkdg.net.NetWorkManager;
import com.meltenex.pkdg.net.response.BaseObserver;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.net.response.ResponseTransformer;
import com.meltenex.pkdg.net.schedulers.SchedulerProvider;
import com.meltenex.pkdg.ui.baby_attend.pv.view.BabyLeaveView;
import com.meltenex.pkdg.util.custom.str.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class BabyLeavePresenter extends BasePresenter<BabyLeaveView> {

    /**
     * All arguments are strings passed through in this order; approval_ids, make_user_ids and
     * photo are sent exactly as the caller formats them, with no checks or joining here.
     */
    public void addLeave( String leave_type,
                          String begin_date,
                          String end_date,
                          String reason,
                          String approval_ids,
                          String make_user_ids,
                          String photo){
        NetWorkManager.getRequest().addBabyLeave(leave_type,
                begin_date,
                end_date,
                reason,
                approval_ids,
                make_user_ids,
                photo)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<Object>>() {
                    @Override
                    public void onNext(Response<Object> response) {
                        // The whole response, not just its data, goes to leaveSuccess, and no
                        // null-data check is made because the payload type is Object.
                        if(mView != null){
                            mView.leaveSuccess(response);
                        }
                    }
                    @Override
                    public void onTokenInvalid(String code, String msg) {
                        if(mView != null) mView.loginInvalid(code, msg);
                    }
                    @Override
                    public void onFailApiException(String message) {
                        if(mView != null) mView.leaveFail(message);
                    }
                });
    }

    public void getApproval(){
        NetWorkManager.getRequest().getBabyLeaveApproval("")
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<ApplyProcessGroupBean>>() {
                    @Override
                    public void onNext(Response<ApplyProcessGroupBean> response) {
                        if(mView != null){
                            // When getData is null both lists become null, yet the composer still
                            // returns the copy-recipient row, so this path always reaches
                            // getApprovalSuccess, never getApprovalFail.
                            ApplyProcessGroupBean bean = response.getData();
                            List<ApplyProcessBean> approvalProcessBeanList = bean != null ? bean.getList() : null;
                            List<ApproverBean> approverBeanList = bean != null ? bean.getMark_user() : null;

                            mView.getApprovalSuccess(composeApprovalProcessResultData(approvalProcessBeanList, approverBeanList));
                        }
                    }
                    @Override
                    public void onTokenInvalid(String code, String msg) {
                        if(mView != null) mView.loginInvalid(code, msg);
                    }
                    @Override
                    public void onFailApiException(String message) {
                        if(mView != null) mView.getApprovalFail(message);
                    }
                });
    }

    /**
     * Builds one row per approval step in input order, then appends a single copy-recipient row.
     * For example, two steps and three approvers give three rows: two with approval_or_make "0"
     * and a last one with "1" holding the three approvers. With both inputs null, the result is
     * just the copy-recipient row with an empty list.
     */
    public List<ApprovalProcessBean> composeApprovalProcessResultData(List<ApplyProcessBean> approvalProcessBeanList,
                                                                      List<ApproverBean> approverBeanList){
        List<ApprovalProcessBean> dataList = new ArrayList<>();
        if(approvalProcessBeanList != null){
            for(ApplyProcessBean approvalProcessBean:approvalProcessBeanList){
                ApprovalProcessBean item = new ApprovalProcessBean();
                // "0" marks an approval step; the appended copy-recipient row uses "1", which lets
                // consumers tell the two kinds of row apart.
                item.setApproval_or_make("0");
                item.setSubTitle(approvalProcessBean.getUser_text());
                item.setTitle(approvalProcessBean.getApproval_text());
                item.setList(approvalProcessBean.getUser_data());
                // A step is editable only when approval_user_type equals "2"; any other value
                // leaves its approvers fixed.
                item.setEdit((StringUtils.equals("2", approvalProcessBean.getApproval_user_type())));
                item.setSelectMaxNum((StringUtils.equals("1", approvalProcessBean.getOptional_type())) ? 1 : 20);//optional_type 为1时单选 其他为多选

                // The raw step fields are copied as well as the display fields set above, so each
                // row still carries the server's step data.
                item.setId(approvalProcessBean.getId());
                item.setApproval_user_type(approvalProcessBean.getApproval_user_type());
                item.setApproval_mode(approvalProcessBean.getApproval_mode());
                item.setOptional_type(approvalProcessBean.getOptional_type());
                item.setLevel_num(approvalProcessBean.getLevel_num());
                item.setPid(approvalProcessBean.getPid());
                item.setCondition_group(approvalProcessBean.getCondition_group());
                item.setApproval_text(approvalProcessBean.getApproval_text());
                item.setUser_text(approvalProcessBean.getUser_text());

                dataList.add(item);
            }
        }
        // 抄送人作为最后一项追加
        ApprovalProcessBean approvalProcessBeanMarkUser = new ApprovalProcessBean();
        approvalProcessBeanMarkUser.setApproval_or_make("1");
        approvalProcessBeanMarkUser.setTitle("抄送人");
        approvalProcessBeanMarkUser.setEdit(true);
        approvalProcessBeanMarkUser.setSelectMaxNum(20);
        // A null approver list is replaced by a new empty list so the copy-recipient row is never
        // given null.
        if(approverBeanList != null){
            approvalProcessBeanMarkUser.setList(approverBeanList);
        }else{
            approvalProcessBeanMarkUser.setList(new ArrayList<>());
        }
        dataList.add(approvalProcessBeanMarkUser);

        return dataList;
    }
}
