/*
 * Binds class trend records: author avatar, name, time and text, a like toggle, a comment button,
 * a delete control, a picture grid for type "2", a video cover for type "3", and a footer with
 * likers and comments. Like, comment, delete and video-cover clicks are sent as child clicks
 * through the base adapter. Picture taps and comment taps go to the two optional listeners, each
 * checked for null when fired. Shares BabyTrendBean, BabyTrendCommentAdapter and the listener
 * interfaces with BabyTrendAdapter, so changes to those affect both lists.
 */
package com.meltenex.pkdg.ui.trend.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.trend.BabyTrendBean;
import com.meltenex.pkdg.bean.result.trend.BabyTrendLikeBean;
import com.meltenex.pkdg.util.custom.GlideUtil;
import com.meltenex.pkdg.widget.brvah.BaseQuickAdapter;
import com.meltenex.pkdg.widget.brvah.BaseViewHolder;
import com.meltenex.pkdg.widget.nine_img.ItemImageClickListener;
import com.meltenex.pkdg.widget.nine_img.NineGridImageView;
import com.meltenex.pkdg.widget.nine_img.NineGridImageViewAdapter;
import com.meltenex.pkdg.widget.rhelper.RLinearLayout;
import com.meltenex.pkdg.widget.rhelper.RTextView;
import com.meltenex.pkdg.widget.rhelper.ShapedImageView;

import java.util.List;

public class ClassTrendAdapter extends BaseQuickAdapter<BabyTrendBean, BaseViewHolder> {

    private BabyTrendListener mBabyTrendListener;
    private BabyTrendPictureListener mBabyTrendPictureListener;


    public void setBabyTrendListener(BabyTrendListener mBabyTrendListener) {
        this.mBabyTrendListener = mBabyTrendListener;
    }


    public void setBabyTrendPictureListener(BabyTrendPictureListener mBabyTrendPictureListener) {
        this.mBabyTrendPictureListener = mBabyTrendPictureListener;
    }

    public ClassTrendAdapter(int layoutResId, List<BabyTrendBean> list) {
        super(layoutResId, list);

    }

    private final int MAX_WIDTH = 1080;
    private final int MAX_HEIGHT = 500;
    int imageWidth = 0;
    int imageHeight = 0;

    @Override
    protected void convert(BaseViewHolder helper, BabyTrendBean item) {

        ShapedImageView img_out = helper.getView(R.id.class_trend_item_user_icon);
        // The avatar uses ic_user_default_icon as the default image argument.
        GlideUtil.showImgImageViewNotNull(mContext, item.getPhoto(), img_out, R.mipmap.ic_user_default_icon);

        helper.setText(R.id.class_trend_item_user_name, item.getOperator_name());
        helper.setText(R.id.class_trend_item_time, item.getCreated_at());
        helper.setText(R.id.class_trend_item_content, item.getContent());


        RTextView tv_class_trend_type_like = helper.getView(R.id.tv_class_trend_type_like);
        // The like view's selected state follows is_like being "2"; it is set on each bind because
        // rows are recycled.
        tv_class_trend_type_like.setSelected("2".equals(item.getIs_like()) ? true : false);
        // Like and comment are separate child-click ids, so the host tells the two actions apart
        // by view id.
        helper.addOnClickListener(R.id.tv_class_trend_type_like);
        helper.addOnClickListener(R.id.tv_class_trend_type_comment);


        helper.setGone(R.id.class_trend_item_del, "2".equals(item.getIs_self()) ? true : false);
        helper.addOnClickListener(R.id.class_trend_item_del);

        // The picture container is toggled by type "2" together with a non-empty image list;
        // short-circuiting means getImages is read here only for type "2".
        if ("2".equals(item.getType()) && item.getImages().size() > 0) {
            helper.setGone(R.id.ll_class_trend_item_type_picture, true);
        } else {
            helper.setGone(R.id.ll_class_trend_item_type_picture, false);
        }
        // The video container is toggled on its own check, and one type cannot match both "2" and
        // "3".
        if ("3".equals(item.getType())) {
            helper.setGone(R.id.ll_class_trend_type_video, true);
        } else {
            helper.setGone(R.id.ll_class_trend_type_video, false);
        }
        ImageView iv_class_trend_type_video = helper.getView(R.id.iv_class_trend_type_video);
        helper.addOnClickListener(R.id.iv_class_trend_type_video);
        Log.e("", item.getVideo_image() + "");
        // The cover is loaded on every bind, even when the video block is hidden.
        GlideUtil.showImgImageViewNotNull(mContext, item.getVideo_image(), iv_class_trend_type_video, R.mipmap.ic_v_default);


        NineGridImageView nineGridImageView = helper.getView(R.id.nine_class_trend_item);
        // A fresh grid adapter and listener are set per bind so a recycled row reflects the
        // current item.
        nineGridImageView.setAdapter(new NineGridImageViewAdapter<String>() {
            @Override
            protected void onDisplayImage(Context context, ImageView imageView, String url) {
                GlideUtil.showImgImageViewNotNull(context, url, imageView, R.mipmap.ic_v_default);
            }
        });
        nineGridImageView.setItemImageClickListener(new ItemImageClickListener() {
            @Override
            public void onItemImageClick(Context context, ImageView imageView, int index, List list) {
                if (mBabyTrendPictureListener != null) {
                    mBabyTrendPictureListener.lookBigPicture(index, list);
                }
            }
        });
        // The grid always receives the images, even when its container is hidden.
        nineGridImageView.setImagesData(item.getImages());

        RLinearLayout ll_class_trend_item_bottom = helper.getView(R.id.ll_class_trend_item_bottom);
        // The footer is hidden only when the comment list and the like list are both empty; both
        // must be non-null.
        if (item.getComment_list().size() == 0 && item.getLike_list().size() == 0) {
            ll_class_trend_item_bottom.setVisibility(View.GONE);
        } else {
            ll_class_trend_item_bottom.setVisibility(View.VISIBLE);
        }


        helper.setGone(R.id.ll_class_trend_item_like, item.getLike_list().size() > 0 ? true : false);
        // Two likers A and B give "A,B等2人点赞"; the like row above is toggled by whether there are
        // any likes at all.
        String collect = Stream.of(item.getLike_list()).map(BabyTrendLikeBean::getUser_name).collect(Collectors.joining(","));
        helper.setText(R.id.tv_class_trend_item_like, collect + "等" + item.getLike_list().size() + "人点赞");

        RecyclerView recyclerView = helper.getView(R.id.rv_class_trend_item_comment);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The "more" control is toggled at three or more comments: 2 comments gives false and 3
        // gives true. The full list is still passed to the nested adapter.
        helper.setGone(R.id.tv_class_trend_item_comment_more, item.getComment_list().size() >= 3 ? true : false);
        BabyTrendCommentAdapter babyTrendCommentAdapter = new BabyTrendCommentAdapter(item.getComment_list());
        babyTrendCommentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mBabyTrendListener != null) {
                    // getAdapterPosition is read at click time; position is the comment's index
                    // within this trend's list.
                    mBabyTrendListener.commentClick(helper.getAdapterPosition(),position);
                }
            }
        });

        recyclerView.setAdapter(babyTrendCommentAdapter);
    }
}
