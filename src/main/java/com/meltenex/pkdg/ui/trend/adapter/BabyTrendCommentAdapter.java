/*
 * Renders a trend's comments as one styled text line each, using one of two layouts chosen by view
 * type: 0 for a plain comment, 1 for a reply. Each line is built with SpanUtils from coloured,
 * sized segments: names in blue at 12sp, separators in dark grey at 10sp, and the message in dark
 * grey at 12sp.
 */
package com.meltenex.pkdg.ui.trend.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.xuexiang.xutil.display.DensityUtils;
import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.trend.BabyTrendCommentBean;
import com.meltenex.pkdg.util.custom.str.SpanUtils;
import com.meltenex.pkdg.widget.brvah.BaseMultiItemQuickAdapter;
import com.meltenex.pkdg.widget.brvah.BaseViewHolder;

import java.util.List;

public class BabyTrendCommentAdapter extends BaseMultiItemQuickAdapter<BabyTrendCommentBean, BaseViewHolder> {


    public BabyTrendCommentAdapter(List<BabyTrendCommentBean> data) {
        super(data);
        // Type 0 maps to the plain-comment layout and type 1 to the reply layout; convert branches
        // on these same two values.
        addItemType(0, R.layout.baby_trend_comment_item);
        addItemType(1, R.layout.baby_trend_comment_item_reply);
    }

    @Override
    protected void convert(BaseViewHolder helper, BabyTrendCommentBean item) {

        // Any view type other than 0 or 1 leaves the text view untouched.
        int intType = helper.getItemViewType();
        if (intType == 0) {
            TextView textView = helper.getView(R.id.baby_trend_comment_item_content);
            // Produces "name : message"; the font sizes are converted from sp to px at bind time.
            SpanUtils.with(textView)
                    .append(item.getNick_name()).setForegroundColor(Color.parseColor("#64BDDE")).setFontSize(DensityUtils.sp2px(12f))
                    .append(" : ").setForegroundColor(Color.parseColor("#333333")).setFontSize(DensityUtils.sp2px(10f))
                    .append(item.getComment_msg()).setForegroundColor(Color.parseColor("#333333")).setFontSize(DensityUtils.sp2px(12f))
                    .create();
        } else if (intType == 1) {
            TextView textView = helper.getView(R.id.dynamic_comment_item_span);
            // Produces "name 回复 parentName : message", with both names styled alike.
            SpanUtils.with(textView)
                    .append(item.getNick_name()).setForegroundColor(Color.parseColor("#64BDDE")).setFontSize(DensityUtils.sp2px(12f))
                    .append(" 回复 ").setForegroundColor(Color.parseColor("#333333")).setFontSize(DensityUtils.sp2px(10f))
                    .append(item.getParent_nick_name()).setForegroundColor(Color.parseColor("#64BDDE")).setFontSize(DensityUtils.sp2px(12f))
                    .append(" : ").setForegroundColor(Color.parseColor("#333333")).setFontSize(DensityUtils.sp2px(10f))
                    .append(item.getComment_msg()).setForegroundColor(Color.parseColor("#333333")).setFontSize(DensityUtils.sp2px(12f))
                    .create();

        }
    }
}
