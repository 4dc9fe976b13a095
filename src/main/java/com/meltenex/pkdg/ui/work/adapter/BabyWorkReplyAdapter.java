/*
 * Renders the replies to a task as BabyWorkReplyBean rows, choosing one of four layouts by view
 * type 0 to 3. Every row shows the replier's avatar, name, time and text. It also gets a nested
 * RecyclerView of its comments, built with BabyWorkCommentAdapter, and a delete button shown only
 * when is_self is "2". A tap on a nested comment is reported to BabyWorkReplyCommentListener as
 * the reply's position plus the comment's position. Picture rows bind a nine-grid that forwards
 * taps to BabyWorkPictureListener. Video and audio rows, and the comment and delete buttons, are
 * registered as child clicks for the hosting screen to handle.
 */
package com.meltenex.pkdg.ui.work.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.baby_work.BabyWorkReplyBean;
import com.meltenex.pkdg.ui.work.listener.BabyWorkPictureListener;
import com.meltenex.pkdg.ui.work.listener.BabyWorkReplyCommentListener;
import com.meltenex.pkdg.util.custom.GlideUtil;
import com.meltenex.pkdg.widget.brvah.BaseMultiItemQuickAdapter;
import com.meltenex.pkdg.widget.brvah.BaseQuickAdapter;
import com.meltenex.pkdg.widget.brvah.BaseViewHolder;
import com.meltenex.pkdg.widget.nine_img.ItemImageClickListener;
import com.meltenex.pkdg.widget.nine_img.NineGridImageView;
import com.meltenex.pkdg.widget.nine_img.NineGridImageViewAdapter;
import com.meltenex.pkdg.widget.rhelper.RLinearLayout;
import com.meltenex.pkdg.widget.rhelper.ShapedImageView;

import java.util.List;

/**
 * 宝表第二步宝表回复列表
 */
public class BabyWorkReplyAdapter extends BaseMultiItemQuickAdapter<BabyWorkReplyBean, BaseViewHolder> {

    /**
     * Both listeners are optional. While a listener is null, the matching taps do nothing.
     */
    private BabyWorkPictureListener mBabyWorkPictureListener;
    private BabyWorkReplyCommentListener mBabyWorkReplyCommentListener;

    public void setBabyWorkPictureListener(BabyWorkPictureListener listener){
        mBabyWorkPictureListener = listener;
    }

    public void setBabyWorkReplyCommentListener(BabyWorkReplyCommentListener listener){
        mBabyWorkReplyCommentListener = listener;
    }

    public BabyWorkReplyAdapter(List<BabyWorkReplyBean> data) {
        super(data);
        // Header, comment and delete ids are bound for every type, so each of these four layouts
        // is expected to contain them.
        addItemType(0, R.layout.baby_work_reply_txt);
        addItemType(1, R.layout.baby_work_reply_picture);
        addItemType(2, R.layout.baby_work_reply_video);
        addItemType(3, R.layout.baby_work_reply_audio);
    }

    @Override
    protected void convert(BaseViewHolder helper, BabyWorkReplyBean item) {

        ShapedImageView shapedImageView = helper.getView(R.id.baby_work_icon);
        GlideUtil.showImgImageViewNotNull(mContext, item.getReply_operator_photo(),
                shapedImageView, R.mipmap.ic_user_default_icon);
        helper.setText(R.id.baby_work_name, item.getReply_operator_name());//昵称
        helper.setText(R.id.baby_work_time, item.getCreated_at());
        helper.setText(R.id.baby_work_content, item.getReply_content());


        LinearLayout commentLayout = helper.getView(R.id.ll_baby_work_item_comment_btn);
        // The comment button is a child click, and the host decides what commenting on this reply
        // does.
        helper.addOnClickListener(R.id.iv_baby_work_item_comment_btn_comment);

        RLinearLayout commentListLayout = helper.getView(R.id.ll_baby_work_item_comment);
        RecyclerView recyclerView = helper.getView(R.id.rv_baby_work_item_comment);
        // Uses "2".equals, so a null is_self simply hides the delete button instead of throwing.
        helper.setVisible(R.id.iv_baby_work_item_comment_btn_del, "2".equals(item.getIs_self()));
        helper.addOnClickListener(R.id.iv_baby_work_item_comment_btn_del);

        // getComment_list() must not be null. An empty list hides the whole comment box.
        commentListLayout.setVisibility(item.getComment_list().size()>0? View.VISIBLE: View.GONE);
        // A new layout manager and comment adapter are set on every bind, so a recycled row always
        // shows this reply's own comments.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        BabyWorkCommentAdapter adapter = new BabyWorkCommentAdapter(item.getComment_list());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(mBabyWorkReplyCommentListener != null){
                    // The reply index is read with getAdapterPosition when the tap happens, not
                    // when the row is bound, and the second argument is the comment's index within
                    // the nested list.
                    mBabyWorkReplyCommentListener.commentClick(helper.getAdapterPosition(), position);
                }
            }
        });
        //图片宫格显示
        switch (helper.getItemViewType()) {
            // The picture grid is set up the same way as in the main feed, but it is filled from
            // the reply's own image list.
            case 1:

                NineGridImageView nineGridImageView = helper.getView(R.id.nine_baby_work_picture);
                nineGridImageView.setAdapter(new NineGridImageViewAdapter<String>() {
                    @Override
                    protected void onDisplayImage(Context context, ImageView imageView, String url) {
                        GlideUtil.showImgImageViewNotNull(context, url, imageView, R.mipmap.ic_v_default);
                    }
                });
                nineGridImageView.setItemImageClickListener(new ItemImageClickListener() {
                    @Override
                    public void onItemImageClick(Context context, ImageView imageView, int index, List list) {
                        if(mBabyWorkPictureListener != null){
                            mBabyWorkPictureListener.lookBigPicture(index, list);
                        }
                    }
                });
                nineGridImageView.setImagesData(item.getReply_images());
                break;
            // The video cover comes from the reply's video image and falls back to ic_v_default. A
            // tap on it is a child click.
            case 2:

                ImageView videoBg = helper.getView(R.id.baby_work_video_bg);
                GlideUtil.showImgImageViewNotNull(mContext, item.getReply_video_image(),
                        videoBg, R.mipmap.ic_v_default);
                helper.addOnClickListener(R.id.baby_work_video_bg);
                break;
            case 3:

                // Audio rows show no cover. Only the audio background is registered as a child
                // click, and playback is left to the host.
                helper.addOnClickListener(R.id.baby_work_audio_bg);
                break;
        }
    }
}
