/*
 * Shows each menu entry as a title plus an icon. The icon is loaded from the item's URL through
 * GlideUtil, and a bundled drawable for the entry's template id goes in the argument slot where
 * the other adapters pass their default icon.
 */
package com.meltenex.pkdg.ui.home.adapter;

import android.widget.ImageView;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.home.HomeMenuBean;
import com.meltenex.pkdg.util.custom.GlideUtil;
import com.meltenex.pkdg.widget.brvah.BaseQuickAdapter;
import com.meltenex.pkdg.widget.brvah.BaseViewHolder;

import java.util.List;

public class HomeMenuAdapter extends BaseQuickAdapter<HomeMenuBean, BaseViewHolder> {

    public HomeMenuAdapter(int layoutResId, List<HomeMenuBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMenuBean item) {
        helper.setText(R.id.home_menu_item_title, item.getTitle());
        ImageView menuIcon = helper.getView(R.id.home_menu_item_icon);
        String menuID = item.getTemplate_id();
        int typeIcon;
        // Each listed template id string maps to exactly one bundled drawable. The literal is the
        // receiver of equals, so a null template id takes no branch and reaches the final else.
        if ("39".equals(menuID)) {
            typeIcon = R.mipmap.ic_menu_sign_up;
        } else if ("40".equals(menuID)) {
            typeIcon = R.mipmap.ic_menu_pay;
        } else if ("41".equals(menuID)) {
            typeIcon = R.mipmap.ic_menu_website;
        } else if ("42".equals(menuID)) {
            typeIcon = R.mipmap.ic_menu_week_plan;
        } else if ("57".equals(menuID)) {
            typeIcon = R.mipmap.ic_menu_deliver;
        } else if ("58".equals(menuID)) {
            typeIcon = R.mipmap.ic_menu_inspect;
        } else if ("53".equals(menuID)) {
            typeIcon = R.mipmap.ic_menu_class_work;
        } else if ("54".equals(menuID)) {
            typeIcon = R.mipmap.ic_menu_recipes;
        } else if ("55".equals(menuID)) {
            typeIcon = R.mipmap.ic_menu_class_album;
        } else if ("52".equals(menuID)) {
            typeIcon = R.mipmap.ic_menu_campus_news;
        } else if ("56".equals(menuID)) {
            typeIcon = R.mipmap.ic_menu_music;
        } else if ("43".equals(menuID)) {
            typeIcon = R.mipmap.ic_menu_monitor;
        } else {
            // Any template id not listed above, including null, gets the generic "more" drawable.
            typeIcon = R.mipmap.ic_menu_more;
        }
        // Unlike the other adapters, the fallback drawable here varies per entry rather than being
        // a single fixed icon.
        GlideUtil.showImgImageViewNotNull(mContext, item.getIcon(), menuIcon, typeIcon);
    }
}
