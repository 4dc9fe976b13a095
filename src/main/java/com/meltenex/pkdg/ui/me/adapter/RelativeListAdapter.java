/*
 * Binds a relative's nickname, phone and avatar to a row, and shows a delete control only for
 * entries whose is_delete value is "1"; taps on that control are forwarded to the adapter's
 * child-click listener.
 */
package com.meltenex.pkdg.ui.me.adapter;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.me.RelativesListBean;
import com.meltenex.pkdg.util.custom.GlideUtil;
import com.meltenex.pkdg.widget.brvah.BaseQuickAdapter;
import com.meltenex.pkdg.widget.brvah.BaseViewHolder;
import com.meltenex.pkdg.widget.rhelper.ShapedImageView;

import java.util.List;

public class RelativeListAdapter extends BaseQuickAdapter<RelativesListBean, BaseViewHolder> {

    public RelativeListAdapter(int layoutResId, List<RelativesListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RelativesListBean item) {
        holder.setText(R.id.relative_list_item_name, item.getNick_name());
        holder.setText(R.id.relative_list_item_phone, item.getMobile_phone());
        ShapedImageView iv = holder.getView(R.id.relative_list_item_icon);
        GlideUtil.showImgImageViewNotNull(mContext, item.getPhoto(), iv, R.mipmap.ic_user_default_icon);

        // Only the exact string "1" shows the control; null or any other value hides it, and the
        // hidden state is reapplied on each bind so recycled rows do not keep a visible button.
        holder.setVisible(R.id.relative_list_item_del, "1".equals(item.getIs_delete()));
        holder.addOnClickListener(R.id.relative_list_item_del);
    }
}
