/*
 * Shows a list of image URLs as RecyclerView cells and reports taps by position to an optional
 * listener. Each constructor computes one cell height from the screen width. onBindViewHolder
 * applies that height and loads the image through GlideUtil with a default placeholder.
 */
package com.meltenex.pkdg.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.xuexiang.xutil.display.DensityUtils;
import com.xuexiang.xutil.display.ScreenUtils;
import com.meltenex.pkdg.R;
import com.meltenex.pkdg.common.listener.PictureShowListener;
import com.meltenex.pkdg.util.custom.GlideUtil;

import java.util.List;

/**
 * 图片展示 adapter
 */
public class PictureShowAdapter extends RecyclerView.Adapter<PictureShowAdapter.PictureShowViewHolder> {

    private Context mContext;
    private List<String> mList;
    private LayoutInflater mInflater;

    private PictureShowListener mPictureShowListener ;

    /**
     * Both constructors replace this 80dp starting value.
     */
    private int mSingleHeight = DensityUtils.dip2px(80) ;

    /**
     * Cell height is (screen width - 12dp) / 3 in integer pixels; a 1080px screen at 3x density
     * gives (1080 - 36) / 3 = 348px.
     */
    public PictureShowAdapter(List<String> list, Context context) {
        this.mList = list;
        this.mContext = context;
        mInflater = LayoutInflater.from(context);

        //  dp除开icon 以外
        mSingleHeight = (ScreenUtils.getScreenWidth() - DensityUtils.dip2px(12)) / 3;

    }

    /**
     * Also subtracts marginDp and divides by spanCount, which must not be zero. For example,
     * 1080px at 3x with marginDp 8 and spanCount 4 gives (1080 - 36 - 24) / 4 = 255px.
     */
    public PictureShowAdapter(List<String> list, Context context,int marginDp,int spanCount) {
        this.mList = list;
        this.mContext = context;
        mInflater = LayoutInflater.from(context);

        //  dp除开icon 以外
        mSingleHeight = (ScreenUtils.getScreenWidth() - DensityUtils.dip2px(12)-DensityUtils.dip2px(marginDp)) / spanCount;

    }

    public void setPictureShowListener(PictureShowListener pictureShowListener) {
        this.mPictureShowListener = pictureShowListener;
    }

    @Override
    public PictureShowViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

            return new PictureShowViewHolder(mInflater.inflate(R.layout.picture_show_item, viewGroup, false));




    }

    @Override
    public void onBindViewHolder(final PictureShowViewHolder pictureShowViewHolder, final int position) {

            // Width matches the parent and height is the computed value, so each cell keeps that
            // height whatever the image size.
            pictureShowViewHolder.mRelativeLayout.setLayoutParams(new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,mSingleHeight));
            GlideUtil.showImgImageViewNotNull(mContext, mList.get(position), pictureShowViewHolder.mImageView, R.mipmap.ic_v_default);
            pictureShowViewHolder.mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(mPictureShowListener != null){

                        // Sends the position captured when the cell was bound; nothing happens
                        // when no listener is set.
                        mPictureShowListener.itemClick(position);
                    }
                }
            });


    }

    @Override
    public int getItemCount() {
        // The list must be non-null; its current size is the item count, with no extra cells.
        return mList.size();
    }


    class PictureShowViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout mRelativeLayout ;
        private ImageView mImageView ;

        public PictureShowViewHolder(View itemView) {
            super(itemView);

            mRelativeLayout = itemView.findViewById(R.id.rl_picture_show_item) ;
            mImageView = itemView.findViewById(R.id.iv_picture_show_item) ;

        }


    }
}
