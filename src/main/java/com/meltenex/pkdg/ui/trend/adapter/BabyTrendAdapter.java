/*
 * Binds each trend record into a list row: time, text, a delete control, a video cover for type
 * "3", a nine-image grid for type "2", and a footer with liker names and a nested comment list.
 * Delete and video-cover clicks are registered as child clicks on the base adapter, so the host's
 * child-click handler decides what they do. Picture taps go to BabyTrendPictureListener, and
 * comment taps go to BabyTrendListener with both the row position and the comment position. Either
 * listener may be set at any time, because each callback checks for null when it fires.
 */
package com.meltenex.pkdg.ui.trend.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.trend.BabyTrendBean;
import com.meltenex.pkdg.bean.result.trend.BabyTrendLikeBean;
import com.meltenex.pkdg.util.custom.GlideUtil;
import com.meltenex.pkdg.util.custom.str.StringUtils;
import com.meltenex.pkdg.widget.brvah.BaseQuickAdapter;
import com.meltenex.pkdg.widget.brvah.BaseViewHolder;
import com.meltenex.pkdg.widget.nine_img.ItemImageClickListener;
import com.meltenex.pkdg.widget.nine_img.NineGridImageView;
import com.meltenex.pkdg.widget.nine_img.NineGridImageViewAdapter;
import com.meltenex.pkdg.widget.rhelper.RLinearLayout;

import java.util.List;

public class BabyTrendAdapter extends BaseQuickAdapter<BabyTrendBean, BaseViewHolder> {

    /**
     * Stays null until setBabyTrendListener is called; the comment-click callback skips the call
     * while it is null.
     */
    private BabyTrendListener mBabyTrendListener;
    private BabyTrendPictureListener mBabyTrendPictureListener;


    public void setBabyTrendListener(BabyTrendListener mBabyTrendListener) {
        this.mBabyTrendListener = mBabyTrendListener;
    }


    public void setBabyTrendPictureListener(BabyTrendPictureListener mBabyTrendPictureListener) {
        this.mBabyTrendPictureListener = mBabyTrendPictureListener;
    }

    public BabyTrendAdapter(int layoutResId, List<BabyTrendBean> list) {
        super(layoutResId, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, BabyTrendBean item) {

        helper.setText(R.id.baby_trend_item_time, item.getCreated_at());
        helper.setText(R.id.baby_trend_item_content, item.getContent());
        // The delete control is toggled by whether is_self equals "2"; the same flag rule is used
        // in ClassTrendAdapter.
        helper.setGone(R.id.baby_trend_item_del, StringUtils.equals("2", item.getIs_self()));
        // Only registers the view for child clicks; no delete logic lives here, so the host tells
        // rows apart by adapter position.
        helper.addOnClickListener(R.id.baby_trend_item_del);


        NineGridImageView nineGridImageView = helper.getView(R.id.nine_baby_trend_item_picture);
        RelativeLayout rl_baby_trend_item_video = helper.getView(R.id.rl_baby_trend_item_video);

        ImageView iv_baby_trend_item_video = helper.getView(R.id.iv_baby_trend_item_video);
        // The cover is loaded on every bind, even when the video block below ends up hidden.
        GlideUtil.showImgImageViewNotNull(mContext, item.getVideo_image(), iv_baby_trend_item_video, R.mipmap.ic_v_default);


        // Only type "3" shows the video container; every other type hides it.
        rl_baby_trend_item_video.setVisibility("3".equals(item.getType()) ? View.VISIBLE : View.GONE);
        helper.addOnClickListener(R.id.iv_baby_trend_item_video);

        // A fresh grid adapter and click listener are set on each bind, so a recycled row's grid
        // is driven by the current item.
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
                    // The tapped index and the grid's image list are passed through unchanged.
                    mBabyTrendPictureListener.lookBigPicture(index, list);
                }
            }
        });
        // Images are handed to the grid for every type; getImages must not be null for type "2",
        // because its size is read just below.
        nineGridImageView.setImagesData(item.getImages());
        // For example, type "2" with 0 images hides the grid, type "2" with 4 images shows it, and
        // type "3" hides it whatever the images.
        if ("2".equals(item.getType())) {
            nineGridImageView.setVisibility(item.getImages().size() > 0 ? View.VISIBLE : View.GONE);
        } else {
            nineGridImageView.setVisibility(View.GONE);
        }

        RLinearLayout ll_baby_trend_item_bottom = helper.getView(R.id.ll_baby_trend_item_bottom);
        // The footer is hidden only when both lists are empty; both getters must return non-null
        // lists here.
        if (item.getComment_list().size() == 0 && item.getLike_list().size() == 0) {
            ll_baby_trend_item_bottom.setVisibility(View.GONE);
        } else {
            ll_baby_trend_item_bottom.setVisibility(View.VISIBLE);
        }
        helper.setGone(R.id.ll_baby_trend_item_like, item.getLike_list().size() > 0 ? true : false);


        // Liker names are joined with commas, so two likers A and B give "A,B等2人点赞"; an empty list
        // gives "等0人点赞", but that row is toggled off by the line above.
        String collect = Stream.of(item.getLike_list()).map(BabyTrendLikeBean::getUser_name).collect(Collectors.joining(","));
        helper.setText(R.id.tv_baby_trend_item_like, collect + "等" + item.getLike_list().size() + "人点赞");

        RecyclerView recyclerView = helper.getView(R.id.rv_baby_trend_item_comment);
        // A new layout manager and comment adapter are built per bind, so the nested list always
        // shows this item's comments.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        BabyTrendCommentAdapter babyTrendCommentAdapter = new BabyTrendCommentAdapter(item.getComment_list());
        babyTrendCommentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mBabyTrendListener != null) {
                    // getAdapterPosition is read when the click happens, not when the row was
                    // bound; position is the index within this trend's comment list.
                    mBabyTrendListener.commentClick(helper.getAdapterPosition(),position);
                }
            }
        });
        recyclerView.setAdapter(babyTrendCommentAdapter);
    }
}
