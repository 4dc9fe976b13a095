/*
 * Renders category menu entries: each row shows the bean's type_name and loads its type_image into
 * the icon view. A placeholder chosen by the entry's id is passed along as the default image. The
 * caller supplies the row layout.
 */
package com.meltenex.pkdg.ui.discover.adapter;

import android.widget.ImageView;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.discover.DiscoverTypeBean;
import com.meltenex.pkdg.util.custom.GlideUtil;
import com.meltenex.pkdg.widget.brvah.BaseQuickAdapter;
import com.meltenex.pkdg.widget.brvah.BaseViewHolder;

import java.util.List;

public class DiscoverMenuAdapter extends BaseQuickAdapter<DiscoverTypeBean, BaseViewHolder> {


    public DiscoverMenuAdapter(int layoutResId, List<DiscoverTypeBean> menuBeans) {
        super(layoutResId, menuBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscoverTypeBean item) {
        helper.setText(R.id.home_menu_item_title, item.getType_name());
        String type_id = item.getId();
        // Ids "1" through "8" each pick their own bundled icon, e.g. "3" gives ic_d_menu_school;
        // any other id, null included, falls through to ic_v_default because the literal's equals
        // handles null.
        int img_def = "1".equals(type_id) ? R.mipmap.ic_d_menu_act :
                "2".equals(type_id) ? R.mipmap.ic_d_menu_select :
                        "3".equals(type_id) ? R.mipmap.ic_d_menu_school :
                                "4".equals(type_id) ? R.mipmap.ic_d_menu_article :
                                        "5".equals(type_id) ? R.mipmap.ic_d_menu_summer :
                                                "6".equals(type_id) ? R.mipmap.ic_d_menu_knowledge :
                                                        "7".equals(type_id) ? R.mipmap.ic_d_menu_study :
                                                                "8".equals(type_id) ? R.mipmap.ic_d_menu_security :
                                                                        R.mipmap.ic_v_default;
        ImageView imageView = helper.getView(R.id.home_menu_item_icon);
        GlideUtil.showImgImageViewNotNull(mContext,item.getType_image(),imageView,img_def);
    }
}
