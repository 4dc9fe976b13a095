/*
 * Binds a relation candidate's avatar and name to a row and exposes an invite control whose taps
 * are forwarded to the adapter's child-click listener.
 */
package com.meltenex.pkdg.ui.me.adapter;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.me.RelativesRelationBean;
import com.meltenex.pkdg.util.custom.GlideUtil;
import com.meltenex.pkdg.widget.brvah.BaseQuickAdapter;
import com.meltenex.pkdg.widget.brvah.BaseViewHolder;
import com.meltenex.pkdg.widget.rhelper.ShapedImageView;

import java.util.List;

public class RelativesRelationAdapter extends BaseQuickAdapter<RelativesRelationBean, BaseViewHolder> {

    public RelativesRelationAdapter(int layoutResId, List<RelativesRelationBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RelativesRelationBean item) {
        ShapedImageView iv = holder.getView(R.id.relative_relation_item_icon);
        GlideUtil.showImgImageViewNotNull(mContext, item.getPhoto(), iv, R.mipmap.ic_user_default_icon);

        holder.setText(R.id.relative_relation_item_name, item.getName());

        // Registration happens on every bind; the owner of the adapter decides what inviting does
        // for the tapped item.
        holder.addOnClickListener(R.id.relative_relation_item_invite);
    }
}
