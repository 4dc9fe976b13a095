/*
 * Renders a feed of BabyWorkBean posts, choosing one of four layouts by view type 0 to 3. Every
 * row gets the same header: teacher avatar, operator name, time, content and a submitted count.
 * Type 1 rows then bind a nine-grid of images, and a tap on an image is forwarded to
 * BabyWorkPictureListener with its index and the image list. Type 2 rows load a video cover and
 * register it for child clicks, which the screen owning the adapter handles. Types 0 and 3 get
 * only the header.
 */
package com.meltenex.pkdg.ui.work.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.baby_work.BabyWorkBean;
import com.meltenex.pkdg.ui.work.listener.BabyWorkPictureListener;
import com.meltenex.pkdg.util.custom.GlideUtil;
import com.meltenex.pkdg.widget.brvah.BaseMultiItemQuickAdapter;
import com.meltenex.pkdg.widget.brvah.BaseViewHolder;
import com.meltenex.pkdg.widget.nine_img.ItemImageClickListener;
import com.meltenex.pkdg.widget.nine_img.NineGridImageView;
import com.meltenex.pkdg.widget.nine_img.NineGridImageViewAdapter;
import com.meltenex.pkdg.widget.rhelper.ShapedImageView;

import java.util.List;

/**
 * 宝表首页列表
 */
public class BabyWorkAdapter extends BaseMultiItemQuickAdapter<BabyWorkBean, BaseViewHolder> {

    /**
     * This listener is optional. While it is null, taps on grid images are ignored.
     */
    private BabyWorkPictureListener mBabyWorkPictureListener;

    public void setBabyWorkPictureListener(BabyWorkPictureListener listener){
        mBabyWorkPictureListener = listener;
    }

    public BabyWorkAdapter(List<BabyWorkBean> data) {
        super(data);
        // convert sets the header ids for every type, so each of these four layouts is expected to
        // contain baby_work_icon, name, time, content and finish_num.
        addItemType(0, R.layout.baby_work_txt);
        addItemType(1, R.layout.baby_work_picture);
        addItemType(2, R.layout.baby_work_video);
        addItemType(3, R.layout.baby_work_audio);
    }

    @Override
    protected void convert(BaseViewHolder helper, BabyWorkBean item) {

        ShapedImageView shapedImageView = helper.getView(R.id.baby_work_icon);
        GlideUtil.showImgImageViewNotNull(mContext, item.getTeacher_photo(),
                shapedImageView, R.mipmap.ic_user_default_icon);
        helper.setText(R.id.baby_work_name, item.getOperator_name());//昵称
        helper.setText(R.id.baby_work_time, item.getCreated_at());
        helper.setText(R.id.baby_work_content, item.getContent());
        // The finished count is wrapped in fixed text, so 5 is shown as "已提交5人,".
        helper.setText(R.id.baby_work_item_finish_num, "已提交" + item.getFinished_num() + "人,");


        //图片宫格显示
        switch (helper.getItemViewType()) {
            case 1:

                NineGridImageView nineGridImageView = helper.getView(R.id.nine_baby_work_picture);
                // A new grid adapter and click listener are set on every bind. This keeps a
                // recycled grid from holding the previous post's callbacks.
                nineGridImageView.setAdapter(new NineGridImageViewAdapter<String>() {
                    @Override
                    protected void onDisplayImage(Context context, ImageView imageView, String url) {
                        GlideUtil.showImgImageViewNotNull(context, url, imageView, R.mipmap.ic_v_default);
                    }
                });
                nineGridImageView.setItemImageClickListener(new ItemImageClickListener() {
                    @Override
                    public void onItemImageClick(Context context, ImageView imageView, int index, List list) {
                        // The listener is read when the tap happens, not when the row is bound. A
                        // listener set after binding therefore still receives taps.
                        if(mBabyWorkPictureListener != null){
                            mBabyWorkPictureListener.lookBigPicture(index, list);
                        }
                    }
                });
                // The image URLs come from the item, and the grid draws each one through the
                // adapter set above with ic_v_default as the placeholder.
                nineGridImageView.setImagesData(item.getImages());
                break;
            case 2:

                ImageView videoBg = helper.getView(R.id.baby_work_video_bg);
                GlideUtil.showImgImageViewNotNull(mContext, item.getVideo_image(),
                        videoBg, R.mipmap.ic_v_default);
                // Taps on the video cover go to the base adapter's child-click listener. Playback
                // is left to that listener.
                helper.addOnClickListener(R.id.baby_work_video_bg);
                break;
        }
    }
}
