/*
 * Renders a comment thread as styled one-line text built with SpanUtils. View type 0 is a plain
 * comment shown as "name : comment". View type 1 is a reply shown as "name 回复 parent-name :
 * comment". Names are drawn in blue #64BDDE at 12sp, the separators in #333333 at 10sp, and the
 * comment body in #333333 at 12sp. Sizes are converted from sp to pixels with DensityUtils.sp2px.
 */
package com.meltenex.pkdg.ui.work.adapter;

import android.graphics.Color;

import com.xuexiang.xutil.display.DensityUtils;
import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.baby_work.BabyWorkCommentBean;
import com.meltenex.pkdg.util.custom.str.SpanUtils;
import com.meltenex.pkdg.widget.brvah.BaseMultiItemQuickAdapter;
import com.meltenex.pkdg.widget.brvah.BaseViewHolder;

import java.util.List;

public class BabyWorkCommentAdapter extends BaseMultiItemQuickAdapter<BabyWorkCommentBean, BaseViewHolder> {

    public BabyWorkCommentAdapter(List<BabyWorkCommentBean> data) {
        super(data);
        // Type 0 uses the plain comment layout and type 1 the reply layout. Each layout holds a
        // single text view that receives the built span.
        addItemType(0, R.layout.baby_work_reply_comment_item);
        addItemType(1, R.layout.baby_work_reply_comment_talk_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, BabyWorkCommentBean item) {

        switch (helper.getItemViewType()) {
            case 0:

                // Each color and size call follows the append it styles, so the order of the chain
                // decides which segment gets which style. For example, operator "A" with comment
                // "hi" becomes "A : hi", where "A" is blue and " : " is smaller.
                SpanUtils.with(helper.getView(R.id.baby_work_reply_comment_item_name))
                        .append(item.getOperator_name())
                        .setForegroundColor(Color.parseColor("#64BDDE"))
                        .setFontSize(DensityUtils.sp2px(12))
                        .append(" : ")
                        .setForegroundColor(Color.parseColor("#333333"))
                        .setFontSize(DensityUtils.sp2px(10))
                        .append(item.getComment())
                        .setForegroundColor(Color.parseColor("#333333"))
                        .setFontSize(DensityUtils.sp2px(12))
                        .create();
                break;
            case 1:

                // Same chain as the plain comment with two extra segments: the " 回复 " separator
                // and the parent commenter's name in the same blue as the first name. For example,
                // "A 回复 B : hi".
                SpanUtils.with(helper.getView(R.id.baby_work_reply_comment_talk_item_parent_name))
                        .append(item.getOperator_name())
                        .setForegroundColor(Color.parseColor("#64BDDE"))
                        .setFontSize(DensityUtils.sp2px(12))
                        .append(" 回复 ")
                        .setForegroundColor(Color.parseColor("#333333"))
                        .setFontSize(DensityUtils.sp2px(10))
                        .append(item.getParent_comment_user_name())
                        .setForegroundColor(Color.parseColor("#64BDDE"))
                        .setFontSize(DensityUtils.sp2px(12))
                        .append(" : ")
                        .setForegroundColor(Color.parseColor("#333333"))
                        .setFontSize(DensityUtils.sp2px(10))
                        .append(item.getComment())
                        .setForegroundColor(Color.parseColor("#333333"))
                        .setFontSize(DensityUtils.sp2px(12))
                        .create();
                break;
        }
    }
}
