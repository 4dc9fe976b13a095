/*
 * Binds a flat list of album entries to tiles of one computed height. Each tile loads its image
 * through GlideUtil with a default placeholder and shows a video marker only when the type given
 * at construction is "3".
 */
package com.meltenex.pkdg.ui.baby_album.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.xuexiang.xutil.display.DensityUtils;
import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.baby_album.BabyAlbumBean;
import com.meltenex.pkdg.util.custom.GlideUtil;
import com.meltenex.pkdg.widget.brvah.BaseQuickAdapter;
import com.meltenex.pkdg.widget.brvah.BaseViewHolder;

import java.util.List;

public class BabyAlbumInfoAdapter extends BaseQuickAdapter<BabyAlbumBean, BaseViewHolder> {

    private int singleImgHeight = DensityUtils.dip2px(80);
    private String mType = "";

    public BabyAlbumInfoAdapter(int layoutResId, @Nullable List<BabyAlbumBean> data, String mType) {
        super(layoutResId, data);
        this.mType = mType;
        // Replaces the 80dp field default with a third of the screen width less 16dp. For example,
        // a 1080px screen at density 3 gives (1080 - 48) / 3 = 344px.
        singleImgHeight = (DensityUtils.getScreenWidth() - DensityUtils.dip2px(16)) / 3;
    }

    @Override
    protected void convert(BaseViewHolder helper, BabyAlbumBean item) {
        helper.setVisible(R.id.baby_album_info_item_video, "3".equals(mType));
        ImageView mimageView = helper.getView(R.id.baby_album_info_item_icon);
        // New LayoutParams on each bind give every tile the same computed height, whatever a
        // recycled view had before.
        RelativeLayout.LayoutParams mParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, singleImgHeight);
        mimageView.setLayoutParams(mParams);
        GlideUtil.showImgImageViewNotNull(mContext, item.getImage(), mimageView, R.mipmap.ic_v_default);
    }
}
