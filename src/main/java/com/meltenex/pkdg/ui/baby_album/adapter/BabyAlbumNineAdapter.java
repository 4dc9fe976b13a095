/*
 * Shows at most nine cells of one date group: up to eight image tiles and, when the group holds
 * more than eight entries, a ninth cell that leads to the rest. getItemCount caps the count,
 * getItemViewType picks tile or more cell by position, and onCreateViewHolder and onBindViewHolder
 * inflate and fill the matching holder. Taps go to one BabyAlbumNineListener: tile taps carry
 * their index, and the more cell carries no arguments.
 */
package com.meltenex.pkdg.ui.baby_album.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xuexiang.xutil.display.DensityUtils;
import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.baby_album.BabyAlbumBean;
import com.meltenex.pkdg.ui.baby_album.listener.BabyAlbumNineListener;
import com.meltenex.pkdg.util.custom.GlideUtil;

import java.util.List;

public class BabyAlbumNineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<BabyAlbumBean> mList;
    private LayoutInflater mInflater;
    private String mType = "2";

    public BabyAlbumNineAdapter(List<BabyAlbumBean> mList, Context context, String mType) {
        this.mList = mList;
        this.mContext = context;
        this.mType = mType;
        mInflater = LayoutInflater.from(context);
        // Field initializers, including the 80dp one declared below, run before this body, so this
        // computed height always wins. For example, a 1080px screen at density 3 gives (1080 - 48)
        // / 3 = 344px.
        singleImgHeight = (DensityUtils.getScreenWidth() - DensityUtils.dip2px(16)) / 3;
    }

    private int singleImgHeight = DensityUtils.dip2px(80);
    private BabyAlbumNineListener mBabyAlbumNineListener;

    public void setBabyAlbumNineListener(BabyAlbumNineListener mBabyAlbumNineListener) {
        this.mBabyAlbumNineListener = mBabyAlbumNineListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 0 is an image tile and any other type is the more cell, as chosen by
        // getItemViewType.
        if (viewType == 0) {
            View view = mInflater.inflate(R.layout.baby_album_nine_item, parent, false);
            return new BabyAlbumNineViewHolder(view);
        } else {
            View view = mInflater.inflate(R.layout.baby_album_more_item, parent, false);
            return new BabyAlbumMoreViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BabyAlbumNineViewHolder) {
            BabyAlbumBean mitem = mList.get(position);
            BabyAlbumNineViewHolder mHolder = (BabyAlbumNineViewHolder) holder;
            // The video marker is hidden only for type "2"; any other type, including an empty
            // one, shows it.
            mHolder.ivVideo.setVisibility("2".equals(mType) ? View.GONE : View.VISIBLE);

            RelativeLayout.LayoutParams mParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, singleImgHeight);
            mHolder.ivIcon.setLayoutParams(mParams);

            GlideUtil.showImgImageViewNotNull(mContext, mitem.getImage(), mHolder.ivIcon, R.mipmap.ic_v_default);
            mHolder.ivIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mBabyAlbumNineListener != null) {
                        // position is the bind-time index into mList, which the listener receives
                        // as the child index of the tapped entry.
                        mBabyAlbumNineListener.onclickChildItem(position);
                    }
                }
            });
        } else if (holder instanceof BabyAlbumMoreViewHolder) {
            BabyAlbumMoreViewHolder mHolder = (BabyAlbumMoreViewHolder) holder;
            RelativeLayout.LayoutParams mParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, singleImgHeight);
            // The more cell gets the same height as an image tile so it lines up with the tiles
            // beside it.
            mHolder.tvMore.setLayoutParams(mParams);
            mHolder.tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mBabyAlbumNineListener != null) {
                        mBabyAlbumNineListener.onclickMore();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Sizes 0 to 8 show every entry. Larger groups are capped at 9 cells; for example, 12
        // entries give 9 cells, the last of them the more cell.
        if (mList.size() <= 8) {
            return mList.size();
        } else {
            return 9;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 to 7 are tiles, and position 8, the only other position under the count cap,
        // is the more cell.
        if (position < 8) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Holds the text cell that stands in for the entries from the ninth onward.
     */
    class BabyAlbumMoreViewHolder extends RecyclerView.ViewHolder {

        private TextView tvMore;

        public BabyAlbumMoreViewHolder(@NonNull View itemView) {
            super(itemView);
            tvMore = itemView.findViewById(R.id.baby_album_more_item_tv);
        }
    }


    /**
     * Holds an image tile's picture and its video marker.
     */
    class BabyAlbumNineViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivIcon;
        private ImageView ivVideo;

        public BabyAlbumNineViewHolder(@NonNull View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.baby_album_nine_item_icon);
            ivVideo = itemView.findViewById(R.id.baby_album_nine_item_video);
        }
    }
}
