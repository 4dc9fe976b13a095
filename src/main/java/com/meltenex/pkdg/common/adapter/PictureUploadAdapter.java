/*
 * Shows picked images in a RecyclerView for upload, adding a trailing add cell while fewer than
 * mMaxPicture images are present. getItemCount and getItemViewType agree on that extra slot: type
 * 0 is an image with a delete button and type 1 is the add cell. Taps on add, delete and the image
 * go to an optional PictureUploadListener. The adapter never changes the list itself, so the owner
 * must update it and notify the adapter.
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
import com.meltenex.pkdg.common.listener.PictureUploadListener;
import com.meltenex.pkdg.util.custom.GlideUtil;

import java.util.List;

/**
 * 图片，首先是展示
 */
public class PictureUploadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<String> mList;
    private LayoutInflater mInflater;

    private PictureUploadListener mPictureUploadListener ;

    /**
     * Both constructors overwrite this 80dp starting value with a width-based height.
     */
    private int mSingleImgHeight = DensityUtils.dip2px(80) ;
    // 最大图片上传数量
    private int mMaxPicture = 3 ;
    /**
     * Cell height is (screen width - 12dp) / 3; for example 1080px at 3x density gives (1080 - 36)
     * / 3 = 348px.
     */
    public PictureUploadAdapter(List<String> list, Context context) {
        this.mList = list;
        this.mContext = context;
        mInflater = LayoutInflater.from(context);

        //  dp除开icon 以外
        mSingleImgHeight = (ScreenUtils.getScreenWidth() - DensityUtils.dip2px(12)) / 3;

    }

    /**
     * Also subtracts marginDp and divides by spanCount, which must not be zero. For example, 720px
     * at 2x with marginDp 10 and spanCount 4 gives (720 - 24 - 20) / 4 = 169px.
     */
    public PictureUploadAdapter(List<String> list, Context context,int marginDp,int spanCount) {
        this.mList = list;
        this.mContext = context;
        mInflater = LayoutInflater.from(context);

        //  dp除开icon 以外
        mSingleImgHeight = (ScreenUtils.getScreenWidth() - DensityUtils.dip2px(12)-DensityUtils.dip2px(marginDp)) / spanCount;

    }


    public void setPictureUploadListener(PictureUploadListener pictureUploadListener) {
        this.mPictureUploadListener = pictureUploadListener;
    }


    /**
     * Changes whether the add cell appears but does not notify the RecyclerView. Lowering it to 2
     * with 2 images hides the add cell only after the next refresh.
     */
    public void setMaxPicture(int mMaxPicture) {
        this.mMaxPicture = mMaxPicture;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // Type 1 comes from getItemViewType only for the slot just past the last image.
        if (viewType == 1) {
            View view = mInflater.inflate(R.layout.picture_upload_add, viewGroup, false);
            return new PictureUploadAddViewHolder(view);

        } else {
            View view = mInflater.inflate(R.layout.picture_upload_item, viewGroup, false);
            return new PictureUploadItemViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof PictureUploadAddViewHolder) {
            PictureUploadAddViewHolder pictureUploadAddViewHolder = (PictureUploadAddViewHolder) holder;
            pictureUploadAddViewHolder.mRelativeLayout.setLayoutParams(new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,mSingleImgHeight));
            // 添加 占位
            pictureUploadAddViewHolder.ivAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(mPictureUploadListener != null){
                        // The add cell carries no position; the listener decides how to add an
                        // image.
                        mPictureUploadListener.itemAdd() ;
                    }
                }
            });
        } else if (holder instanceof PictureUploadItemViewHolder) {
            final PictureUploadItemViewHolder pictureUploadItemViewHolder = (PictureUploadItemViewHolder) holder;
            pictureUploadItemViewHolder.mRelativeLayout.setLayoutParams(new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,mSingleImgHeight));
            // Image cells are bound only for positions below mList.size(), so get(position) stays
            // in range.
            GlideUtil.showImgImageViewNotNull(mContext, mList.get(position), pictureUploadItemViewHolder.ivItem, R.mipmap.ic_v_default);
            // 删除
            pictureUploadItemViewHolder.ivDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mPictureUploadListener != null){
                        // Only reports the position captured at bind time; removing the item is
                        // left to the listener.
                        mPictureUploadListener.itemDel(position) ;
                    }
                }
            });

            pictureUploadItemViewHolder.ivItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mPictureUploadListener != null){

                        mPictureUploadListener.itemClick(position);
                    }
                }
            });


        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 2 images and mMaxPicture 3, positions 0 and 1 are images and position 2 is the add
        // cell; with 3 images, every position is an image.
        if (mMaxPicture > mList.size()) {
            if (position < mList.size()) {
                return 0;
            } else {
                return 1;
            }
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the add cell while under the limit. With max 3, 2 images give 3 items,
        // 3 images give 3, and an empty list gives 1, the add cell alone.
        if (mMaxPicture > mList.size()) {

            return mList.size() + 1;

        }
        return mList.size();
    }

    class PictureUploadItemViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout mRelativeLayout;
        private ImageView ivItem, ivDel;

        public PictureUploadItemViewHolder(View itemView) {
            super(itemView);

            ivItem = itemView.findViewById(R.id.iv_picture_upload_item);
            ivDel = itemView.findViewById(R.id.iv_picture_upload_item_del);
            mRelativeLayout = itemView.findViewById(R.id.rl_picture_upload_item);

        }
    }

    class PictureUploadAddViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout mRelativeLayout;

        private ImageView ivAdd;


        public PictureUploadAddViewHolder(View itemView) {
            super(itemView);

            ivAdd = itemView.findViewById(R.id.iv_picture_upload_add);
            mRelativeLayout = itemView.findViewById(R.id.rl_picture_upload_add);

        }
    }
}
