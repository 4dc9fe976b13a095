/*
 * Binds BBNewsBean items into a list whose only registered view type is 4, backed by the
 * bb_news_video_item layout. Each convert call fills the nickname, title, time, click count and
 * avatar. It then shows or hides the play icon and the clickll container based on the item's type
 * string. For view type 4 it also loads the thumbnail and registers it as a child-click target.
 * The edit/delete callback, popup and image listener are only stored on the adapter.
 */
package com.meltenex.pkdg.ui.work.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.util.custom.GlideUtil;
import com.meltenex.pkdg.util.dialog.yc.popup.CustomPopupWindow;
import com.meltenex.pkdg.widget.brvah.BaseMultiItemQuickAdapter;
import com.meltenex.pkdg.widget.brvah.BaseViewHolder;
import com.meltenex.pkdg.widget.nine_img.ItemImageClickListener;
import com.meltenex.pkdg.widget.rhelper.ShapedImageView;

import java.util.List;

public class BBNewsAdapter extends BaseMultiItemQuickAdapter<BBNewsBean, BaseViewHolder> {

    /**
     * This field is declared here, so it hides the base adapter's mContext, which the other
     * adapters in this package use. convert reads this one, and it is set from the constructor
     * argument.
     */
    private Context mContext;
    /**
     * Callback pair for editing or deleting a single bean. It is supplied through the constructor
     * and kept in clicklistener.
     */
    public interface onclick{
        void edit(BBNewsBean bean);

        void delete(BBNewsBean bean);
    }
    private onclick clicklistener;
    private CustomPopupWindow mEditPopWindow;
    private ItemImageClickListener mItemImageClickListener;

    public void setItemImageClickListener(ItemImageClickListener itemImageClickListener) {
        mItemImageClickListener = itemImageClickListener;
    }
    public BBNewsAdapter(List<BBNewsBean> data, Context context, onclick clicklistener) {
        super(data);
        this.mContext=context;
        this.clicklistener=clicklistener;
        // Only view type 4 is mapped to a layout. The thumbnail branch in convert therefore runs
        // for items that report type 4.
        addItemType(4, R.layout.bb_news_video_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, BBNewsBean item) {
        helper.setText(R.id.tv_bb_task_item_name, item.getNick_name());//昵称
        helper.setText(R.id.tv_bb_task_item_content, item.getTitle());//内容
        helper.setText(R.id.tv_bb_task_item_time,  item.getCreated_at());
        // The click count is followed by the people suffix, so 12 is shown as "12人".
        helper.setText(R.id.eyes, item.getClicks()+"人");
        ShapedImageView shapedImageView = helper.getView(R.id.iv_bb_task_item_icon);
        GlideUtil.showImgImageViewNotNull(mContext, item.getPhoto(),
                shapedImageView, R.mipmap.ic_me_default);
        // Type "1" hides the play icon and the clickll container, and any other type shows both.
        // Both branches set visibility explicitly because a recycled row keeps the visibility left
        // by its previous item.
        if (item.getType().equals("1")){
            helper.getView(R.id.iv_bb_task_video_item_play_video).setVisibility(View.GONE);
            helper.getView(R.id.clickll).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.iv_bb_task_video_item_play_video).setVisibility(View.VISIBLE);
            helper.getView(R.id.clickll).setVisibility(View.VISIBLE);
        }
        // The thumbnail falls back to ic_v_default, and registering it as a child view routes taps
        // to the adapter's child-click listener.
        if (helper.getItemViewType() == 4) {
            ImageView videoThumbnail = helper.getView(R.id.iv_bb_task_video_item_thumbnail);
            GlideUtil.showImgImageViewNotNull(mContext, item.getImage_url(),
                    videoThumbnail, R.mipmap.ic_v_default);
            helper.addOnClickListener(R.id.iv_bb_task_video_item_thumbnail);
        }
    }
    /**
     * 隐藏编辑按钮pop
     */
    private void dismissEditPop() {
        // Dismisses the edit popup only if one has been created, so calling this before any popup
        // exists does nothing.
        if (null != mEditPopWindow) {
            mEditPopWindow.onDismiss();
        }
    }
}
