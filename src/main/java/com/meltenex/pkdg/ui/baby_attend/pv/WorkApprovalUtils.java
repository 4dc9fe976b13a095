/*
 * Converts approval-flow data between server beans, editable list rows and request payloads.
 * composeApprovalProcessResultData builds editable rows from the applied process steps plus one
 * trailing 抄送人 row. getApprovalFormData turns those rows back into a JSON array of steps, and
 * getApprovalMakeUserFormData turns them into a comma-joined string of that row's user ids. The
 * getInfo methods map approver data to ApprovedBean display rows whose layout_type picks the row
 * kind: "0" applicant, "1" finished approver, "2" waiting step, "3" user group. getGson is the
 * serializer behind the JSON output.
 */
package com.meltenex.pkdg.ui.baby_attend.pv;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.orhanobut.logger.Logger;
import com.meltenex.pkdg.bean.result.baby_attend.ApplyProcessBean;
import com.meltenex.pkdg.bean.result.baby_attend.ApprovalDataForm;
import com.meltenex.pkdg.bean.result.baby_attend.ApprovalProcessBean;
import com.meltenex.pkdg.bean.result.baby_attend.ApprovedBean;
import com.meltenex.pkdg.bean.result.baby_attend.ApproverBean;
import com.meltenex.pkdg.bean.result.baby_attend.ApproverWaitBean;
import com.meltenex.pkdg.ui.baby_attend.gson_factory.AnnotationExclusion;
import com.meltenex.pkdg.ui.baby_attend.gson_factory.NullStringToEmptyAdapterFactory;
import com.meltenex.pkdg.util.custom.str.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class WorkApprovalUtils {

    /**
     * Exports only rows whose approval_or_make is "0", so the 抄送人 row tagged "1" is left out. Null
     * input returns "[]", and a list with no step rows also serializes to "[]".
     */
    public static String getApprovalFormData(List<ApprovalProcessBean> data) {
        String returnStr;

        if (data == null) {
            return "[]";
        }

        List<ApprovalDataForm> approvalDataForms = new ArrayList<>();
        for (ApprovalProcessBean approvalProcessBean: data) {
            if (StringUtils.equals("0", approvalProcessBean.getApproval_or_make())) {
                ApprovalDataForm approvalDataForm = new ApprovalDataForm();

                approvalDataForm.setId(approvalProcessBean.getId());
                approvalDataForm.setApproval_user_type(approvalProcessBean.getApproval_user_type());
                approvalDataForm.setApproval_mode(approvalProcessBean.getApproval_mode());
                approvalDataForm.setOptional_type(approvalProcessBean.getOptional_type());
                approvalDataForm.setLevel_num(approvalProcessBean.getLevel_num());
                approvalDataForm.setPid(approvalProcessBean.getPid());
                approvalDataForm.setApproval_text(approvalProcessBean.getApproval_text());
                approvalDataForm.setUser_text(approvalProcessBean.getUser_text());
                // The users picked for the step, held in the row's list, are sent back as
                // user_data.
                approvalDataForm.setUser_data(approvalProcessBean.getList());
                approvalDataForm.setCondition_group(approvalProcessBean.getCondition_group());

                approvalDataForms.add(approvalDataForm);
            }
        }

        // getGson writes null fields too, routes String values through StringNullAdapter and drops
        // fields marked MyExclus.
        returnStr = getGson().toJson(approvalDataForms);

        Logger.d("审批流-->" + returnStr);
        return returnStr;

    }

    /**
     * Builds a new, separately configured Gson on every call rather than sharing one instance.
     */
    public static Gson getGson() {
        Gson gson = new GsonBuilder()
                .serializeNulls() //支持序列化null的参数
                .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()) //将服务器传递过来的数据转化成空字符串，而不是null
                .setExclusionStrategies(new AnnotationExclusion())
                .create();
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    /**
     * Takes the first row tagged "1" and joins its users' ids with commas, so ids 12 and 34 give
     * "12,34". It returns "" when there is no such row or the row's list is empty.
     */
    public static String getApprovalMakeUserFormData(List<ApprovalProcessBean> data) {
        String returnStr = "";

        Optional<ApprovalProcessBean> beanOptional = Stream.of(data).filter(approvalProcessBean -> StringUtils.equals("1", approvalProcessBean.getApproval_or_make())).findFirst();

        if (beanOptional.isPresent()) {
            List<ApproverBean> approverBeans = beanOptional.get().getList();

            returnStr = Stream.of(approverBeans).map(approverBean -> approverBean.getUser_id()).collect(Collectors.joining(","));
        }

        Logger.d("抄送人-->" + returnStr);
        return returnStr;
    }

    /**
     * Each applied step becomes a row tagged "0", and its server fields are copied so
     * getApprovalFormData can send them back. A 抄送人 row tagged "1" is always appended last, so the
     * result holds at least one row even when data is null.
     */
    public static List<ApprovalProcessBean> composeApprovalProcessResultData(List<ApplyProcessBean> data, List<ApproverBean> make_userForStr) {
        List<ApprovalProcessBean> approvalProcessBeans = new ArrayList<>();

        if (data != null) {
            for (ApplyProcessBean applyProcessBean: data) {
                ApprovalProcessBean approvalProcessBean = new ApprovalProcessBean();

                approvalProcessBean.setApproval_or_make("0");
                approvalProcessBean.setSubTitle(applyProcessBean.getUser_text());
                approvalProcessBean.setTitle(applyProcessBean.getApproval_text());

                approvalProcessBean.setList(applyProcessBean.getUser_data());
                // Users can be edited only when approval_user_type is "2".
                approvalProcessBean.setEdit(StringUtils.equals("2", applyProcessBean.getApproval_user_type()));

                // optional_type "1" limits the step to one user; any other value, null included,
                // allows 20.
                approvalProcessBean.setSelectMaxNum(StringUtils.equals("1", applyProcessBean.getOptional_type()) ? 1 : 20);

                approvalProcessBean.setId(applyProcessBean.getId());
                approvalProcessBean.setApproval_user_type(applyProcessBean.getApproval_user_type());
                approvalProcessBean.setApproval_mode(applyProcessBean.getApproval_mode());
                approvalProcessBean.setOptional_type(applyProcessBean.getOptional_type());
                approvalProcessBean.setLevel_num(applyProcessBean.getLevel_num());
                approvalProcessBean.setPid(applyProcessBean.getPid());
                approvalProcessBean.setCondition_group(applyProcessBean.getCondition_group());
                approvalProcessBean.setApproval_text(applyProcessBean.getApproval_text());
                approvalProcessBean.setUser_text(applyProcessBean.getUser_text());

                approvalProcessBeans.add(approvalProcessBean);
            }
        }

        ApprovalProcessBean approvalProcessBean = new ApprovalProcessBean();
        approvalProcessBean.setApproval_or_make("1");
        approvalProcessBean.setTitle("抄送人");
        approvalProcessBean.setEdit(true);
        approvalProcessBean.setSelectMaxNum(20);

        // A null list becomes an empty one, so code reading this row's list gets no users instead
        // of null.
        if (make_userForStr != null) {
            approvalProcessBean.setList(make_userForStr);
        }
        else {
            approvalProcessBean.setList(new ArrayList<>());
        }

        approvalProcessBeans.add(approvalProcessBean);

        return approvalProcessBeans;
    }


    /**
     * Applicant header row: the nickname fills both nickname and subtitle, and add_time becomes
     * the time; data must be non-null.
     */
    public static ApprovedBean getInfoFromUserData(ApproverBean data) {
        ApprovedBean approvedBean = new ApprovedBean();

        approvedBean.setLayout_type("0");
        approvedBean.setTitle("发起申请");

        approvedBean.setNickname(data.getNickname());

        approvedBean.setPhoto(data.getPhoto());
        approvedBean.setSubtitle(data.getNickname());
        approvedBean.setTime(data.getAdd_time());

        return approvedBean;
    }

    /**
     * One layout "1" row per finished approver, with the nickname as title, the status text as
     * subtitle and approval_time as time. A null list throws in the for loop.
     */
    public static List<ApprovedBean> getInfoApproved(List<ApproverBean> data) {
        List<ApprovedBean> approvedBeans = new ArrayList<>();

        for (ApproverBean approverBean: data) {
            ApprovedBean approvedBean = new ApprovedBean();

            approvedBean.setLayout_type("1");
            approvedBean.setTitle(approverBean.getNickname());
            approvedBean.setSubtitle(approverBean.getApproval_status_text());

            approvedBean.setApproval_status(approverBean.getApproval_status());

            approvedBean.setTime(approverBean.getApproval_time());

            approvedBean.setNickname(approverBean.getNickname());
            approvedBean.setPhoto(approverBean.getPhoto());

            approvedBeans.add(approvedBean);
        }

        return approvedBeans;
    }


    /**
     * One layout "2" row per waiting step that keeps the step's users in beanList. sub_text "A"
     * and status text "B" give subtitle "A(B)"; a null part prints as "null" through string
     * concatenation.
     */
    public static List<ApprovedBean> getInfoWaitApproval(List<ApproverWaitBean> data) {
        List<ApprovedBean> approvedBeans = new ArrayList<>();

        for (ApproverWaitBean approverWaitBean: data) {
            ApprovedBean approvedBean = new ApprovedBean();

            approvedBean.setLayout_type("2");
            approvedBean.setTitle(approverWaitBean.getUser_text());
            approvedBean.setSubtitle(approverWaitBean.getSub_text() + "(" + approverWaitBean.getApproval_status_text() + ")");
            approvedBean.setBeanList(approverWaitBean.getUser_data());

            approvedBeans.add(approvedBean);
        }

        return approvedBeans;
    }

    /**
     * A single layout "3" row that stores the given user list as is, under the caller's title and
     * subtitle.
     */
    public static ApprovedBean getInfoMakeUser(List<ApproverBean> data, String title, String sub_title) {
        ApprovedBean approvedBean = new ApprovedBean();

        approvedBean.setLayout_type("3");
        approvedBean.setTitle(title);
        approvedBean.setSubtitle(sub_title);
        approvedBean.setBeanList(data);


        return approvedBean;
    }
}
