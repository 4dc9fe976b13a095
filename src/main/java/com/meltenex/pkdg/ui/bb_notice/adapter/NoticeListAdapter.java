/*
 * Binds one parent-letter list row from a NoticeListBean: an optional image, the title, time and
 * author text, and two badge labels. The type badge's label and its border and text colour are
 * picked from the notice type code. The status badge's label and background colour are picked from
 * the status code. Both lookups compare codes as strings with the constant first, so a null code
 * falls through to the default branch instead of throwing.
 */
package com.meltenex.pkdg.ui.bb_notice.adapter;

import android.graphics.Color;
import android.view.View;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.notice.NoticeListBean;
import com.meltenex.pkdg.util.custom.GlideUtil;
import com.meltenex.pkdg.util.custom.str.StringUtils;
import com.meltenex.pkdg.widget.brvah.BaseQuickAdapter;
import com.meltenex.pkdg.widget.brvah.BaseViewHolder;
import com.meltenex.pkdg.widget.rhelper.RTextView;
import com.meltenex.pkdg.widget.rhelper.ShapedImageView;

import java.util.List;

/**
 * <pre>
 *     desc   : 家长信列表adapter
 * </pre>
 */
public class NoticeListAdapter extends BaseQuickAdapter<NoticeListBean, BaseViewHolder> {

    public NoticeListAdapter(int layoutResId, List<NoticeListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeListBean bean) {
        ShapedImageView imgView = helper.getView(R.id.notice_list_item_icon);
        // A blank image URL hides the icon, but the image load call on the next line is still made
        // either way.
        imgView.setVisibility(StringUtils.isNotBlank(bean.getImage_url()) ? View.VISIBLE : View.GONE);
        GlideUtil.showImgImageViewNotNull(mContext, bean.getImage_url(), imgView, R.mipmap.ic_v_default);

        helper.setText(R.id.notice_list_item_title, bean.getTitle());
        helper.setText(R.id.notice_list_item_time, bean.getCreated_at());
        helper.setText(R.id.notice_list_item_author, bean.getUser_name());

        RTextView tvType = helper.getView(R.id.notice_list_item_type);
        RTextView tvStatus = helper.getView(R.id.notice_list_item_status);

        int typeColor;
        //1：通知，2：报名，3：投票
        if ("2".equals(bean.getNotice_type())) {
            typeColor = Color.parseColor("#1EBFE2");
            tvType.setText("报名");
        } else if ("3".equals(bean.getNotice_type())) {
            typeColor = Color.parseColor("#FFC000");
            tvType.setText("投票");
        } else {
            typeColor = Color.parseColor("#0ACC50");
            tvType.setText("通知");
        }
        tvType.getHelper().setBorderColorNormal(typeColor);
        tvType.getHelper().setTextColorNormal(typeColor);

        // These defaults are kept when the status matches none of the six codes: a grey background
        // and an empty label. For example, status "5" gives background #FFB400 with the not-joined
        // label, while "7" keeps #999999 and clears the text.
        int bgColor = Color.parseColor("#999999");
        String stateStr = "";
        tvStatus.setText(bean.getStatus());
        //1：未读，2：已读，3：已参加，4：已投票，5：未参加，6:未投票
        if ("1".equals(bean.getStatus())) {
            bgColor = Color.parseColor("#FF0000");
            stateStr = "未读";
        } else if ("2".equals(bean.getStatus())) {
            bgColor = Color.parseColor("#DEDEDE");
            stateStr = "已读";
        } else if ("3".equals(bean.getStatus())) {
            bgColor = Color.parseColor("#DEDEDE");
            stateStr = "已参加";
        } else if ("4".equals(bean.getStatus())) {
            bgColor = Color.parseColor("#DEDEDE");
            stateStr = "已投票";
        } else if ("5".equals(bean.getStatus())) {
            bgColor = Color.parseColor("#FFB400");
            stateStr = "未参加";
        } else if ("6".equals(bean.getStatus())) {
            bgColor = Color.parseColor("#FFB400");
            stateStr = "未投票";
        }

        tvStatus.getHelper().setBackgroundColorNormal(bgColor);
        // This label replaces the raw status text set above, so the raw code is never what remains
        // shown.
        tvStatus.setText(stateStr);
    }
}
