/*
 * Binds one health-check record to a list row: the check type, times and temperature are written
 * as text, and each checked item's status code is turned into a coloured badge. convert runs for
 * every row the BaseQuickAdapter base class binds, so it reads only the given item and keeps no
 * state of its own. The hand, oral and red-eye rows also get a photo icon whose taps go to the
 * adapter's child-click listener rather than being handled here.
 */
package com.meltenex.pkdg.ui.baby_exam.adapter;

import android.graphics.Color;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.baby_exam.BabyExamDataBean;
import com.meltenex.pkdg.util.custom.str.StringUtils;
import com.meltenex.pkdg.widget.brvah.BaseQuickAdapter;
import com.meltenex.pkdg.widget.brvah.BaseViewHolder;
import com.meltenex.pkdg.widget.rhelper.RTextView;

import java.util.List;

/**
 * 基础列表adapter
 */
public class BabyExamAdapter extends BaseQuickAdapter<BabyExamDataBean, BaseViewHolder> {

    /**
     * layoutId is the row layout handed to the base class; convert fetches every label and badge
     * id from it on each bind.
     */
    public BabyExamAdapter(int layoutId, List<BabyExamDataBean> list) {
        super(layoutId, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, BabyExamDataBean item) {
        // Exam type "1" reads as 晨检 and every other value reads as 午检, null included. The constant
        // sits on the left of equals, so a null type fails the test instead of throwing.
        helper.setText(R.id.baby_exam_item_type_name, "1".equals(item.getExam_type()) ? "晨检" : "午检");
        helper.setText(R.id.baby_exam_item_join_time, "检测时间:" + item.getJoin_time());
        // The label uses the same exam-type test as the title, with the condition negated, so "1"
        // gives 晨检时间 and anything else gives 午检时间. The value always comes from morning_time,
        // whichever label is shown.
        helper.setText(R.id.baby_exam_item_morning_time, (!"1".equals(item.getExam_type()) ? "午检" : "晨检") + "时间:" + item.getMorning_time());
        // Temperature is shown as the raw string; only the badge below interprets it, and it uses
        // temperature_type rather than the number itself.
        helper.setText(R.id.baby_exam_item_temperature, item.getTemperature());
        RTextView rTVTemperature = helper.getView(R.id.baby_exam_item_temperature_status);
        // Temperature has only two states: "1" gives 正常 on #0ACC50, and any other code, null
        // included, gives 异常 on #FF0000. Background and text are both set on every bind because
        // rows are recycled and would otherwise keep a previous record's badge.
        rTVTemperature.getHelper().setBackgroundColorNormal("1".equals(item.getTemperature_type()) ? Color.parseColor("#0ACC50") : Color.parseColor("#FF0000"));
        rTVTemperature.setText("1".equals(item.getTemperature_type()) ? "正常" : "异常");

        // Every status badge from here on follows one three-way rule: "1" is 正常 on #0ACC50, "2" is
        // 预警 on #FFC000, and any other value falls to 异常 on #FF0000, including null, an empty
        // string or "3". For example, a hand value of "2" yields the 预警 badge on #FFC000.
        RTextView rTVHandStatus = helper.getView(R.id.baby_exam_item_hand_status);
        if ("1".equals(item.getHand())) {
            rTVHandStatus.setText("正常");
            rTVHandStatus.getHelper().setBackgroundColorNormal(Color.parseColor("#0ACC50"));
        } else if ("2".equals(item.getHand())) {
            rTVHandStatus.setText("预警");
            rTVHandStatus.getHelper().setBackgroundColorNormal(Color.parseColor("#FFC000"));
        } else {
            rTVHandStatus.setText("异常");
            rTVHandStatus.getHelper().setBackgroundColorNormal(Color.parseColor("#FF0000"));
        }
        // The visibility of the hand-photo icon follows whether hand_image is non-blank; a blank
        // string is treated the same as null.
        helper.setGone(R.id.baby_exam_item_hand_img, StringUtils.isNotBlank(item.getHand_image()));
        // Registering the icon as a child-click view routes its taps, with this row's position, to
        // the adapter's OnItemChildClickListener. The registration is made on every bind, whether
        // or not the icon is visible.
        helper.addOnClickListener(R.id.baby_exam_item_hand_img);

        // The oral and red-eye blocks repeat the hand pattern: a badge from the status code, then
        // a photo icon driven by the matching image field.
        RTextView rTVOralStatus = helper.getView(R.id.baby_exam_item_oral_status);
        if ("1".equals(item.getOral())) {
            rTVOralStatus.setText("正常");
            rTVOralStatus.getHelper().setBackgroundColorNormal(Color.parseColor("#0ACC50"));
        } else if ("2".equals(item.getOral())) {
            rTVOralStatus.setText("预警");
            rTVOralStatus.getHelper().setBackgroundColorNormal(Color.parseColor("#FFC000"));
        } else {
            rTVOralStatus.setText("异常");
            rTVOralStatus.getHelper().setBackgroundColorNormal(Color.parseColor("#FF0000"));
        }
        helper.setGone(R.id.baby_exam_item_oral_img, StringUtils.isNotBlank(item.getOral_image()));
        helper.addOnClickListener(R.id.baby_exam_item_oral_img);

        RTextView rTVRedEyeStatus = helper.getView(R.id.baby_exam_item_red_eye_status);
        if ("1".equals(item.getRed_eye())) {
            rTVRedEyeStatus.setText("正常");
            rTVRedEyeStatus.getHelper().setBackgroundColorNormal(Color.parseColor("#0ACC50"));
        } else if ("2".equals(item.getRed_eye())) {
            rTVRedEyeStatus.setText("预警");
            rTVRedEyeStatus.getHelper().setBackgroundColorNormal(Color.parseColor("#FFC000"));
        } else {
            rTVRedEyeStatus.setText("异常");
            rTVRedEyeStatus.getHelper().setBackgroundColorNormal(Color.parseColor("#FF0000"));
        }
        helper.setGone(R.id.baby_exam_item_red_eye_img, StringUtils.isNotBlank(item.getRed_eye_image()));
        helper.addOnClickListener(R.id.baby_exam_item_red_eye_img);

        // Nail, cheeks, spirit, tosse, trauma and other get only a badge, with no photo icon and
        // no click registration.
        RTextView rTVNailStatus = helper.getView(R.id.baby_exam_item_nail_status);
        if ("1".equals(item.getNail())) {
            rTVNailStatus.setText("正常");
            rTVNailStatus.getHelper().setBackgroundColorNormal(Color.parseColor("#0ACC50"));
        } else if ("2".equals(item.getNail())) {
            rTVNailStatus.setText("预警");
            rTVNailStatus.getHelper().setBackgroundColorNormal(Color.parseColor("#FFC000"));
        } else {
            rTVNailStatus.setText("异常");
            rTVNailStatus.getHelper().setBackgroundColorNormal(Color.parseColor("#FF0000"));
        }

        RTextView rTVCheekStatus = helper.getView(R.id.baby_exam_item_cheeks_status);
        if ("1".equals(item.getCheeks())) {
            rTVCheekStatus.setText("正常");
            rTVCheekStatus.getHelper().setBackgroundColorNormal(Color.parseColor("#0ACC50"));
        } else if ("2".equals(item.getCheeks())) {
            rTVCheekStatus.setText("预警");
            rTVCheekStatus.getHelper().setBackgroundColorNormal(Color.parseColor("#FFC000"));
        } else {
            rTVCheekStatus.setText("异常");
            rTVCheekStatus.getHelper().setBackgroundColorNormal(Color.parseColor("#FF0000"));
        }

        RTextView rTVSpiritStatus = helper.getView(R.id.baby_exam_item_spirit_status);
        if ("1".equals(item.getSpirit())) {
            rTVSpiritStatus.setText("正常");
            rTVSpiritStatus.getHelper().setBackgroundColorNormal(Color.parseColor("#0ACC50"));
        } else if ("2".equals(item.getSpirit())) {
            rTVSpiritStatus.setText("预警");
            rTVSpiritStatus.getHelper().setBackgroundColorNormal(Color.parseColor("#FFC000"));
        } else {
            rTVSpiritStatus.setText("异常");
            rTVSpiritStatus.getHelper().setBackgroundColorNormal(Color.parseColor("#FF0000"));
        }

        RTextView rTVTosseStatus = helper.getView(R.id.baby_exam_item_tosse_status);
        if ("1".equals(item.getTosse())) {
            rTVTosseStatus.setText("正常");
            rTVTosseStatus.getHelper().setBackgroundColorNormal(Color.parseColor("#0ACC50"));
        } else if ("2".equals(item.getTosse())) {
            rTVTosseStatus.setText("预警");
            rTVTosseStatus.getHelper().setBackgroundColorNormal(Color.parseColor("#FFC000"));
        } else {
            rTVTosseStatus.setText("异常");
            rTVTosseStatus.getHelper().setBackgroundColorNormal(Color.parseColor("#FF0000"));
        }

        RTextView rTVTraumaStatus = helper.getView(R.id.baby_exam_item_trauma_status);
        if ("1".equals(item.getTrauma())) {
            rTVTraumaStatus.setText("正常");
            rTVTraumaStatus.getHelper().setBackgroundColorNormal(Color.parseColor("#0ACC50"));
        } else if ("2".equals(item.getTrauma())) {
            rTVTraumaStatus.setText("预警");
            rTVTraumaStatus.getHelper().setBackgroundColorNormal(Color.parseColor("#FFC000"));
        } else {
            rTVTraumaStatus.setText("异常");
            rTVTraumaStatus.getHelper().setBackgroundColorNormal(Color.parseColor("#FF0000"));
        }

        RTextView rTVOtherStatus = helper.getView(R.id.baby_exam_item_other_status);
        if ("1".equals(item.getOther())) {
            rTVOtherStatus.setText("正常");
            rTVOtherStatus.getHelper().setBackgroundColorNormal(Color.parseColor("#0ACC50"));
        } else if ("2".equals(item.getOther())) {
            rTVOtherStatus.setText("预警");
            rTVOtherStatus.getHelper().setBackgroundColorNormal(Color.parseColor("#FFC000"));
        } else {
            rTVOtherStatus.setText("异常");
            rTVOtherStatus.getHelper().setBackgroundColorNormal(Color.parseColor("#FF0000"));
        }

    }


}
