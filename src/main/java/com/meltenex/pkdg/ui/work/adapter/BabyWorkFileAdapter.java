/*
 * Shows the files picked for an upload as a grid of same-height tiles. Which kind is shown depends
 * on mFileType: "1" for pictures, "2" for video and "3" for audio, set through setFileType.
 * getItemCount and getItemViewType both branch on that string. In picture mode an add tile follows
 * the pictures until there are nine. onCreateViewHolder inflates one of four layouts by view type.
 * onBindViewHolder picks the branch from the holder's class, sizes the tile and sends taps to
 * BabyWorkFileListener with the bound position. mList is shared with the caller, so after changing
 * it or the file type the caller must notify the adapter to refresh the counts and types.
 */
package com.meltenex.pkdg.ui.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xuexiang.xutil.display.DensityUtils;
import com.xuexiang.xutil.display.ScreenUtils;
import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.baby_work.BabyWorkFileWorkBean;
import com.meltenex.pkdg.ui.work.listener.BabyWorkFileListener;
import com.meltenex.pkdg.util.custom.GlideUtil;

import java.util.List;

/**
 *  上传文件 图片 = 1 视频 = 2  音频 = 3
 */

public class BabyWorkFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the caller's own list object, assigned and not copied. Changes the caller makes show
     * up here once the adapter is notified.
     */
    private List<BabyWorkFileWorkBean> mList;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * The 80dp starting value is always replaced in the constructor by a third of the screen
     * width.
     */
    private int singleHeight = DensityUtils.dip2px(80);
    /**
     * Maximum number of tiles in picture mode. When the list reaches this size, the add tile is
     * dropped.
     */
    private int mPictureMaxInt = 9;
    private BabyWorkFileListener mBabyWorkFileListener;
    /**
     * Stays null until setFileType is called. With a null or unknown value, getItemCount returns
     * mList.size() and every position uses the picture layout.
     */
    private String mFileType;

    public void setBabyWorkFileListener(BabyWorkFileListener listener){
        mBabyWorkFileListener = listener;
    }

    public BabyWorkFileAdapter(List<BabyWorkFileWorkBean> list, Context context) {
        mList = list;
        mContext = context;
        mInflater = LayoutInflater.from(context);
        // Three tiles share the screen width after a 30px margin. On a 1080px screen, (1080 - 30)
        // / 3 = 350px per tile.
        singleHeight = (ScreenUtils.getScreenWidth() - 30)/3;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // View types: 0 is picture, 1 is video, 2 is audio and 3 is the add tile. These four are
        // the only values getItemViewType returns.
        if (viewType == 0) {
            // The layout is inflated with no parent, so the root's XML layout params are not
            // applied. onBindViewHolder sets the tile height explicitly for that reason.
            View view = mInflater.inflate(R.layout.baby_work_file_picture, null, false);
            return new WorkFilePictureViewHolder(view);
        } else if (1 == viewType) {
            View view = mInflater.inflate(R.layout.baby_work_file_video, null, false);
            return new WorkFileVideoViewHolder(view);
        } else if (2 == viewType) {
            View view = mInflater.inflate(R.layout.baby_work_file_audio, null, false);
            return new WorkFileAudioViewHolder(view);
        } else if (3 == viewType) {
            View view = mInflater.inflate(R.layout.baby_work_file_add, null, false);
            return new WorkFileAddViewHolder(view);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {

        // The branch is chosen by holder class rather than view type. Each holder class maps to
        // exactly one view type from onCreateViewHolder.
        if (viewHolder instanceof WorkFileAddViewHolder) {
            WorkFileAddViewHolder workFileAddViewHolder = (WorkFileAddViewHolder) viewHolder;
            // The add tile spans its cell's width and is singleHeight tall. A tap asks the
            // listener to add a picture, and the adapter itself never adds to mList.
            workFileAddViewHolder.ivAdd.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, singleHeight));
            workFileAddViewHolder.ivAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBabyWorkFileListener != null) {
                        mBabyWorkFileListener.addPictureItem();
                    }
                }
            });
        } else if (viewHolder instanceof WorkFileAudioViewHolder) {
            WorkFileAudioViewHolder workFileAudioViewHolder = (WorkFileAudioViewHolder) viewHolder;
            workFileAudioViewHolder.ivAudio.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, singleHeight));
            workFileAudioViewHolder.ivDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBabyWorkFileListener != null) {
                        // position is the final value captured at bind time. After a removal, the
                        // list must be rebound so that the later tiles report their new index to
                        // delItem.
                        mBabyWorkFileListener.delItem(position);
                    }
                }
            });
            workFileAudioViewHolder.ivAudio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBabyWorkFileListener != null) {
                        mBabyWorkFileListener.audioItem(position);
                    }
                }
            });

        } else if (viewHolder instanceof WorkFileVideoViewHolder) {
            WorkFileVideoViewHolder workFileVideoViewHolder = (WorkFileVideoViewHolder) viewHolder;
            workFileVideoViewHolder.ivVideo.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, singleHeight));
            // The video tile shows an image from the file's net URL, with the upload-video
            // background as placeholder. Tapping the tile calls videoItem and tapping the delete
            // icon calls delItem.
            GlideUtil.showImgImageViewNotNull(mContext, mList.get(position).getFileNetUrl(),
                    workFileVideoViewHolder.ivVideo, R.mipmap.ic_upload_video_bg);

            workFileVideoViewHolder.ivDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBabyWorkFileListener != null) {
                        mBabyWorkFileListener.delItem(position);
                    }
                }
            });

            workFileVideoViewHolder.ivVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBabyWorkFileListener != null) {
                        mBabyWorkFileListener.videoItem(position);
                    }
                }
            });

        } else if (viewHolder instanceof WorkFilePictureViewHolder) {
            WorkFilePictureViewHolder workFilePictureViewHolder = (WorkFilePictureViewHolder) viewHolder;
            workFilePictureViewHolder.ivPicture.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, singleHeight));
            // Picture tiles use the same ic_upload_video_bg placeholder as video tiles while the
            // image loads.
            GlideUtil.showImgImageViewNotNull(mContext, mList.get(position).getFileNetUrl(),
                    workFilePictureViewHolder.ivPicture, R.mipmap.ic_upload_video_bg);
            workFilePictureViewHolder.ivDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBabyWorkFileListener != null) {
                        mBabyWorkFileListener.delItem(position);
                    }
                }
            });

            workFilePictureViewHolder.ivPicture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBabyWorkFileListener != null) {
                        mBabyWorkFileListener.pictureItem(position);
                    }
                }
            });

        }
    }

    @Override
    public int getItemViewType(int position) {
        // In picture mode, positions inside mList are pictures and the position just after them is
        // the add tile. For example, with 3 pictures, positions 0 to 2 return 0 and position 3
        // returns 3.
        if("1".equals(mFileType)){//图片
            if (position < mList.size()) {
                return 0;
            } else {
                return 3;
            }
        }else if("2".equals(mFileType)){//视频
            // Every video position uses the video layout, and video mode has no add tile.
            return 1;
        }else if("3".equals(mFileType)){//音频
            return 2;
        }
        // Any other or null type falls back to the picture layout.
        return 0;
    }

    @Override
    public int getItemCount() {
        if("1".equals(mFileType)){//图片
            // With no pictures picked, the grid shows nothing, not even the add tile.
            if(mList.size() == 0){
                return 0;
            }else{
                // Below the cap, one extra slot is added for the add tile, and at or above the cap
                // the count is clamped. For example, 8 pictures give 9 tiles, 8 of them pictures
                // plus the add tile. 9 pictures give 9 tiles with no add tile, and 12 pictures
                // still give 9, so only the first 9 are shown.
                return mList.size() >= mPictureMaxInt? mPictureMaxInt : mList.size()+1;
            }
        }else if("2".equals(mFileType)){//视频
            // Video and audio show exactly one tile per list entry.
            return mList.size();
        }else if("3".equals(mFileType)){//音频
            return mList.size();
        }
        return mList.size();
    }

    /**
     * Each holder looks up its views once, when it is created, and onBindViewHolder reuses them.
     */
    class WorkFilePictureViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivPicture;
        private ImageView ivDel;

        public WorkFilePictureViewHolder(View itemView) {
            super(itemView);
            ivPicture = itemView.findViewById(R.id.iv_baby_work_file_picture);
            ivDel = itemView.findViewById(R.id.iv_baby_work_file_picture_del);
        }
    }

    class WorkFileVideoViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivVideo;
        private ImageView ivDel;

        public WorkFileVideoViewHolder(View itemView) {
            super(itemView);
            ivVideo = itemView.findViewById(R.id.iv_baby_work_file_video);
            ivDel = itemView.findViewById(R.id.iv_baby_work_file_video_del);
        }
    }

    class WorkFileAudioViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivAudio;
        private ImageView ivDel;

        public WorkFileAudioViewHolder(View itemView) {
            super(itemView);
            ivAudio = itemView.findViewById(R.id.iv_baby_work_file_audio);
            ivDel = itemView.findViewById(R.id.iv_baby_work_file_audio_del);
        }
    }

    class WorkFileAddViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout ivAdd;

        public WorkFileAddViewHolder(View itemView) {
            super(itemView);
            ivAdd = itemView.findViewById(R.id.iv_baby_work_file_add);

        }
    }

    /**
     * Changing the type alters both getItemCount and getItemViewType, so the adapter must be
     * notified afterwards.
     */
    public void setFileType(String fileType) {
        this.mFileType = fileType;
    }
}
