/*
 * Binds each date group of album entries to a row showing its date and a three-column grid of that
 * group's entries. Each row gets a fresh grid adapter whose taps are passed on to the registered
 * BabyAlbumListener with the row's adapter position and, for entry taps, the child index.
 */
package com.meltenex.pkdg.ui.baby_album.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.baby_album.BabyAlbumDateBean;
import com.meltenex.pkdg.ui.baby_album.listener.BabyAlbumListener;
import com.meltenex.pkdg.ui.baby_album.listener.BabyAlbumNineListener;
import com.meltenex.pkdg.widget.brvah.BaseQuickAdapter;
import com.meltenex.pkdg.widget.brvah.BaseViewHolder;

import java.util.List;

public class BabyAlbumAdapter extends BaseQuickAdapter<BabyAlbumDateBean, BaseViewHolder> {
    /**
     * Passed unchanged to every grid adapter; the constructor always overwrites the "2" default.
     */
    private String mType = "2";
    private BabyAlbumListener mBabyAlbumListener;

    public BabyAlbumAdapter(int layoutResId, @Nullable List<BabyAlbumDateBean> data, String mType) {
        super(layoutResId, data);
        this.mType = mType;
    }

    public void setBabyAlbumListener(BabyAlbumListener mBabyAlbumListener) {
        this.mBabyAlbumListener = mBabyAlbumListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, BabyAlbumDateBean item) {
        helper.setText(R.id.baby_album_item_time, item.getAdd_date());
        RecyclerView mrv = helper.getView(R.id.baby_album_item_rv);
        mrv.setLayoutManager(new GridLayoutManager(mContext, 3));
        // A new grid adapter and layout manager are made on every bind, so a recycled row never
        // keeps the previous group's list or listener.
        BabyAlbumNineAdapter mBabyAlbumNineAdapter = new BabyAlbumNineAdapter(item.getList(), mContext, mType);
        mBabyAlbumNineAdapter.setBabyAlbumNineListener(new BabyAlbumNineListener() {
            @Override
            public void onclickMore() {
                if (mBabyAlbumListener != null) {
                    // The row position is read when the tap happens, not captured at bind time, so
                    // it follows later shifts in the list.
                    mBabyAlbumListener.clickMore(helper.getAdapterPosition());
                }
            }

            @Override
            public void onclickChildItem(int pos) {
                if (mBabyAlbumListener != null) {
                    mBabyAlbumListener.clickBig(helper.getAdapterPosition(), pos);
                }
            }
        });
        mrv.setAdapter(mBabyAlbumNineAdapter);
    }
}
