/*
 * Backs an attachment picker: a grid of chosen pictures or a video, plus an "add" tile, each sized
 * from the screen width. The file type set through setFileType drives both getItemCount and
 * getItemViewType, so the two must stay in step. Type "2" shows pictures with a trailing add tile
 * until nine are chosen. Type "3" shows the video items, or a lone add tile when the list is
 * empty. Taps on tiles, delete icons and the add tile are forwarded by position to
 * BabyTrendFileListener. The adapter never edits mList itself; the host changes the list and
 * refreshes the adapter.
 */
package com.meltenex.pkdg.ui.trend.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.xuexiang.xutil.display.DensityUtils;
import com.xuexiang.xutil.display.ScreenUtils;
import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.trend.BabyTrendFileBean;
import com.meltenex.pkdg.util.custom.GlideUtil;

import java.util.List;

public class BabyTrendFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<BabyTrendFileBean> mList;
    /**
     * This initial value is replaced in the constructor.
     */
    private int singleHeight = DensityUtils.dip2px(80);
    private LayoutInflater mInflater;
    private BabyTrendFileListener mBabyTrendFileListener;
    private String mFileType;
    /**
     * Cap on pictures for type "2"; once mList reaches it, the add tile disappears.
     */
    private int mPictureMaxInt = 9;


    public BabyTrendFileAdapter(List<BabyTrendFileBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
        // A screen 1080 px wide gives (1080 - 30) / 3 = 350 px as the height of every tile.
        this.singleHeight = (ScreenUtils.getScreenWidth() - 30) / 3;

    }

    public void setBabyTrendFileListener(BabyTrendFileListener mBabyTrendFileListener) {
        this.mBabyTrendFileListener = mBabyTrendFileListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (0 == viewType) {
            // With a null parent, the root's XML layout params are not applied; bind sets explicit
            // params on the inner views instead.
            View view = mInflater.inflate(R.layout.baby_work_file_add, null);
            return new TrendFileAddViewHolder(view);
        } else if (1 == viewType) {
            View view = mInflater.inflate(R.layout.baby_work_file_picture, null);
            return new TrendFilePictureViewHolder(view);
        } else if (2 == viewType) {
            View view = mInflater.inflate(R.layout.baby_work_file_video, null);
            return new TrendFileVideoViewHolder(view);
        }


        // getItemViewType only yields 0, 1 or 2, so this branch is reached only for other view
        // types.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof TrendFileAddViewHolder) {
            TrendFileAddViewHolder trendFileAddViewHolder = (TrendFileAddViewHolder) holder;
            // -1 is MATCH_PARENT width; the height is the computed tile height.
            trendFileAddViewHolder.ivAdd.setLayoutParams(new RelativeLayout.LayoutParams(-1, singleHeight));
            trendFileAddViewHolder.ivAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBabyTrendFileListener != null) {
                        mBabyTrendFileListener.addPictureItem();
                    }
                }
            });
        } else if (holder instanceof TrendFileVideoViewHolder) {
            TrendFileVideoViewHolder trendFileVideoViewHolder = (TrendFileVideoViewHolder) holder;
            trendFileVideoViewHolder.ivVideo.setLayoutParams(new RelativeLayout.LayoutParams(-1, singleHeight));

            // Loads the video's cover image, with ic_upload_video_bg as the default image
            // argument.
            GlideUtil.showImgImageViewNotNull(
                    mContext
                    , mList.get(position).getFileVideoNetImg()
                    , trendFileVideoViewHolder.ivVideo
                    , R.mipmap.ic_upload_video_bg);

            trendFileVideoViewHolder.ivDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mBabyTrendFileListener != null) {
                        // For picture and video rows the bound position is also the index into
                        // mList, so the host can use it directly.
                        mBabyTrendFileListener.delItem(position);
                    }
                }
            });
            trendFileVideoViewHolder.ivVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBabyTrendFileListener != null) {
                        mBabyTrendFileListener.videoItem(position);
                    }
                }
            });

        } else if (holder instanceof TrendFilePictureViewHolder) {
            TrendFilePictureViewHolder trendFilePictureViewHolder = (TrendFilePictureViewHolder) holder;
            trendFilePictureViewHolder.ivPicture.setLayoutParams(new RelativeLayout.LayoutParams(-1, singleHeight));

            // Loads the picture from getFileNetUrl, with ic_v_default as the default image
            // argument.
            GlideUtil.showImgImageViewNotNull(
                    mContext
                    , mList.get(position).getFileNetUrl()
                    , trendFilePictureViewHolder.ivPicture
                    , R.mipmap.ic_v_default);

            trendFilePictureViewHolder.ivDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mBabyTrendFileListener != null) {
                        mBabyTrendFileListener.delItem(position);
                    }
                }
            });
            trendFilePictureViewHolder.ivPicture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBabyTrendFileListener != null) {
                        mBabyTrendFileListener.pictureItem(position);
                    }
                }
            });
        }


    }


    @Override
    public int getItemCount() {

        // Type "2" with 3 pictures gives 4 rows (the add tile at index 3); with 9 pictures it
        // gives 9 rows and no add tile.
        if ("2".equals(mFileType)) {
            if (mList.size() < mPictureMaxInt) {
                return mList.size() + 1;
            } else {
                return mList.size();
            }
        } else if ("3".equals(mFileType)) {
            if (mList.size() > 0) {
                return mList.size();
            } else {
                return mList.size() + 1;
            }
        } else {
            // Covers an unset (null) type too: size + 1 rows, and getItemViewType makes every one
            // of them an add tile.
            return mList.size() + 1;
        }
    }


    @Override
    public int getItemViewType(int position) {
        if ("2".equals(mFileType)) {
            // Positions below the list size are pictures; the single extra position counted in
            // getItemCount is the add tile.
            if (position < mList.size()) {
                return 1;
            }
            return 0;
        } else if ("3".equals(mFileType)) {
            // When the list is non-empty, every row is a video tile; when it is empty, the one row
            // is the add tile.
            if (mList.size() == 0) {
                return 0;
            }
            return 2;
        }
        return 0;
    }

    /**
     * Only stores the type; counts and view types change on RecyclerView's next refresh.
     */
    public void setFileType(String fileType) {
        mFileType = fileType;
    }

    /**
     * Each holder looks up its views once at creation, and bind reuses them.
     */
    class TrendFileAddViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout ivAdd;

        public TrendFileAddViewHolder(View itemView) {
            super(itemView);
            ivAdd = itemView.findViewById(R.id.iv_baby_work_file_add);
        }
    }

    class TrendFilePictureViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivPicture;
        private ImageView ivDel;


        public TrendFilePictureViewHolder(View itemView) {
            super(itemView);
            ivPicture = itemView.findViewById(R.id.iv_baby_work_file_picture);
            ivDel = itemView.findViewById(R.id.iv_baby_work_file_picture_del);
        }
    }

    class TrendFileVideoViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivVideo;
        private ImageView ivDel;


        public TrendFileVideoViewHolder(View itemView) {
            super(itemView);
            ivVideo = itemView.findViewById(R.id.iv_baby_work_file_video);
            ivDel = itemView.findViewById(R.id.iv_baby_work_file_video_del);
        }
    }
}
