/*
 * Binds each baby record to a row of a selection list. The photo loads through GlideUtil with a
 * default icon, and the nickname is shown. The name is marked selected when the record's id equals
 * the "baby_id" value in the default shared preferences.
 */
package com.meltenex.pkdg.ui.home.adapter;

import com.xuexiang.xutil.data.SPUtils;
import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.login.LoginBabyBean;
import com.meltenex.pkdg.util.custom.GlideUtil;
import com.meltenex.pkdg.widget.brvah.BaseQuickAdapter;
import com.meltenex.pkdg.widget.brvah.BaseViewHolder;
import com.meltenex.pkdg.widget.rhelper.RTextView;
import com.meltenex.pkdg.widget.rhelper.ShapedImageView;

import java.util.List;

public class HomeBabySelectAdapter extends BaseQuickAdapter<LoginBabyBean, BaseViewHolder> {

    public HomeBabySelectAdapter(int layoutResId, List<LoginBabyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LoginBabyBean item) {
        ShapedImageView childIcon = helper.getView(R.id.home_baby_select_item_icon);
        GlideUtil.showImgImageViewNotNull(mContext, item.getPhoto_url(), childIcon, R.mipmap.ic_b_default_big_icon);
        RTextView childName = helper.getView(R.id.home_baby_select_item_name);
        childName.setText(item.getNick_name());
        // The stored id is read on every bind, so rows follow the current selection whenever the
        // list is redrawn. An empty default stands in when nothing is stored.
        String babyID = SPUtils.getString(SPUtils.getDefaultSharedPreferences(), "baby_id", "");
        // The comparison starts from the stored string, so an item whose baby id is null simply
        // counts as not selected.
        childName.setSelected(babyID.equals(item.getBaby_id()));
    }
}
