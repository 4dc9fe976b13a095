/*
 * Binds each CampusNewsBean to one list row: BaseQuickAdapter calls convert for every item it
 * shows, and convert loads the item's image into the shaped icon, hides the icon when the image
 * URL is blank, then fills the title, time, author and clicks text.
 */
package com.meltenex.pkdg.ui.campus_news.adapter;

import android.view.View;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.campus_news.CampusNewsBean;
import com.meltenex.pkdg.util.custom.GlideUtil;
import com.meltenex.pkdg.util.custom.str.StringUtils;
import com.meltenex.pkdg.widget.brvah.BaseQuickAdapter;
import com.meltenex.pkdg.widget.brvah.BaseViewHolder;
import com.meltenex.pkdg.widget.rhelper.ShapedImageView;

import java.util.List;

public class CampusNewsAdapter extends BaseQuickAdapter<CampusNewsBean, BaseViewHolder> {

    public CampusNewsAdapter(int layoutResId, List<CampusNewsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CampusNewsBean item) {

        ShapedImageView siv_icon = helper.getView(R.id.campus_news_item_icon);
        GlideUtil.showImgImageViewNotNull(mContext, item.getImage_url(), siv_icon, R.mipmap.ic_v_default);
        // Visibility is set in both directions on every bind because row holders are reused, so an
        // icon hidden for one item is shown again for a later item that has an image.
        siv_icon.setVisibility(StringUtils.isNotBlank(item.getImage_url()) ?View.VISIBLE:View.GONE);

        helper.setText(R.id.campus_news_item_title, item.getTitle());

        helper.setText(R.id.campus_news_item_time, item.getCreated_at());

        helper.setText(R.id.campus_news_item_author,item.getUser_name());

        helper.setText(R.id.campus_news_item_clicks, item.getClicks());


    }
}
