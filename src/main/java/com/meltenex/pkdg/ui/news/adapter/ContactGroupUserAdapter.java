/*
 * Lists the members of a group chat, filling each row with the member's nickname and avatar. The
 * item layout is passed in through the constructor, and it must contain the name and icon ids that
 * convert reads.
 */
package com.meltenex.pkdg.ui.news.adapter;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.news.NewsUserBean;
import com.meltenex.pkdg.util.custom.GlideUtil;
import com.meltenex.pkdg.widget.brvah.BaseQuickAdapter;
import com.meltenex.pkdg.widget.brvah.BaseViewHolder;
import com.meltenex.pkdg.widget.rhelper.ShapedImageView;

import java.util.List;

public class ContactGroupUserAdapter extends BaseQuickAdapter<NewsUserBean, BaseViewHolder> {
    /**
     * @param layoutResId The layout resource id of each item.
     * @param data        The group members to show.
     */
    public ContactGroupUserAdapter(int layoutResId, List<NewsUserBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsUserBean item) {
        // Runs for each visible row. The avatar falls back to the default user icon.
        helper.setText(R.id.news_group_chat_user_item_name,  item.getNick_name());
        ShapedImageView head = helper.getView(R.id.news_group_chat_user_item_icon);
        GlideUtil.showImgImageViewNotNull(mContext,  item.getPhoto(),head,R.mipmap.ic_user_default_icon);


    }
}
