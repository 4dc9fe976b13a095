/*
 * Shows a paged, pull-to-refresh list of album date groups of one type and opens a viewer for a
 * tapped entry. Refresh and load-more set pageIndex and ask BabyAlbumPresenter for that page. The
 * presenter answers through getListSuccess or getListFail, and both merge into the shared mList
 * via finishRefreshLayout. A tap either previews images, requests video details that arrive in
 * getinfosuccess, plays a stored video URL directly, or opens BabyAlbumInfoActivity with the
 * group's date and type.
 */
package com.meltenex.pkdg.ui.baby_album.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.annimon.stream.Stream;
import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.baby_album.BabyAlbumBean;
import com.meltenex.pkdg.bean.result.baby_album.BabyAlbumDateBean;
import com.meltenex.pkdg.mvp.BaseMvpFragment;
import com.meltenex.pkdg.mvp.CreatePresenter;
import com.meltenex.pkdg.ui.baby_album.BabyAlbumInfoActivity;
import com.meltenex.pkdg.ui.baby_album.adapter.BabyAlbumAdapter;
import com.meltenex.pkdg.ui.baby_album.listener.BabyAlbumListener;
import com.meltenex.pkdg.ui.baby_album.pv.presenter.BabyAlbumPresenter;
import com.meltenex.pkdg.ui.baby_album.pv.view.BabyAlbumView;
import com.meltenex.pkdg.ui.video_play.SimpleVideoPlayActivity;
import com.meltenex.pkdg.util.custom.str.StringUtils;
import com.meltenex.pkdg.util.dialog.v3.WaitDialog;
import com.meltenex.pkdg.widget.preview_image.ImagePreview;
import com.meltenex.pkdg.widget.smart_layout.SmartRefreshLayout;
import com.meltenex.pkdg.widget.smart_layout.api.RefreshLayout;
import com.meltenex.pkdg.widget.smart_layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

@CreatePresenter(presenter = {BabyAlbumPresenter.class})
public class BabyAlbumFragment extends BaseMvpFragment<BabyAlbumPresenter> implements BabyAlbumView {

    @BindView(R.id.rv_common_refresh)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl_common_refresh)
    SmartRefreshLayout mSmartRefreshLayout;
    // 1-based number of the last requested page; load-more raises it and refresh resets it to 1.
    private int pageIndex = 1;
    // The same instance is handed to BabyAlbumAdapter, so it is changed in place and never
    // reassigned.
    private List<BabyAlbumDateBean> mList = new ArrayList<>();

    private String mIntent_type;
    private BabyAlbumAdapter mAdapter;
    private BabyAlbumPresenter mBabyAlbumPresenter;

    // The type travels in the arguments under "intent_type", which init reads back.
    public static BabyAlbumFragment getInstance(String type) {
        BabyAlbumFragment mfragment = new BabyAlbumFragment();
        Bundle mbundle = new Bundle();
        mbundle.putString("intent_type", type);
        mfragment.setArguments(mbundle);
        return mfragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_refresh_rv;
    }

    @Override
    protected void init() {
        mBabyAlbumPresenter = getPresenter();
        // A missing key gives an empty type, which bigPictureLook handles like any type other than
        // "2".
        mIntent_type = getArguments().getString("intent_type", "");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new BabyAlbumAdapter(R.layout.baby_album_item, mList, mIntent_type);
        mAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.common_empty_view, null));
        mRecyclerView.setAdapter(mAdapter);

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is raised before the request is sent; getListFail lowers it
                // again.
                pageIndex++;
                getListByPresenter();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarting at page 1 makes finishRefreshLayout replace the list rather than
                // append to it.
                pageIndex = 1;
                getListByPresenter();
            }
        });

        mAdapter.setBabyAlbumListener(new BabyAlbumListener() {
            @Override
            public void clickBig(int parentPos, int pos) {
                bigPictureLook(parentPos, pos);
            }

            @Override
            public void clickMore(int pos) {
                // Drops taps whose row position is past the end of mList.
                if (mList.size() <= pos) {
                    return;
                }
                BabyAlbumDateBean mitem = mList.get(pos);
                Intent mInfoIntent = new Intent(getActivity(), BabyAlbumInfoActivity.class);
                mInfoIntent.putExtra("intent_time", mitem.getAdd_date());
                mInfoIntent.putExtra("intent_type", mIntent_type);
                startActivity(mInfoIntent);
            }
        });

        // The first load goes through the refresh listener, which fetches page 1.
        mSmartRefreshLayout.autoRefresh();

    }

    private void bigPictureLook(int parentPos, int pos) {
        // Both indices are checked so a tap from a stale row cannot read past mList or the group's
        // entries.
        if (mList.size() > parentPos && mList.get(parentPos).getList().size() > pos) {
            BabyAlbumDateBean mitem = mList.get(parentPos);
            if ("2".equals(mIntent_type)) {//相册
                // The preview gets every image URL in the group, and pos picks the one shown
                // first.
                List<String> mAlbumList = Stream.of(mitem.getList()).map(lb -> lb.getImage()).toList();
                ImagePreview.getInstance()
                        .setContext(getActivity())
                        .setIndex(pos)
                        .setImageList(mAlbumList)//设置图片
                        .setShowDownButton(true)//显示下载
                        .setEnableDragClose(true)//下拉关闭
                        .setShowCloseButton(true)//显示关闭
                        .start();
            } else {//视频
                BabyAlbumBean mSingleAlbum = mitem.getList().get(pos);
                // An entry with a video id needs a presenter round trip for its play URL, and the
                // wait dialog stays up until getinfosuccess closes it. Otherwise a direct
                // video_url plays at once, and an entry with neither does nothing.
                if (StringUtils.isNotBlank(mSingleAlbum.getVod_video_id())) {
                    WaitDialog.show(getActivity(), "正在加载");
                    mBabyAlbumPresenter.video_info(mSingleAlbum.getVod_video_id());
                } else if (StringUtils.isNotBlank(mSingleAlbum.getVideo_url())) {
                    Intent itVideo = new Intent(mContext, SimpleVideoPlayActivity.class);
                    itVideo.putExtra("video_play_url", mSingleAlbum.getVideo_url());
                    itVideo.putExtra("video_play_img_url", mSingleAlbum.getImage());
                    itVideo.putExtra("video_play_title", "班级视频");
                    startActivity(itVideo);
                }
            }
        }
    }

    private void getListByPresenter() {
        // The page is sent as a string, so page 2 goes out as "2". Nothing is requested while the
        // presenter is unset.
        if (mBabyAlbumPresenter != null)
            mBabyAlbumPresenter.getList(pageIndex + "", mIntent_type);
    }


    @Override
    public void getListSuccess(List<BabyAlbumDateBean> mNewslist) {
        finishRefreshLayout(mNewslist);
    }

    @Override
    public void getinfosuccess(String videoId, JSONObject baseOut) {
        // Closes the dialog opened in bigPictureLook, then plays the response's play_url with
        // image_url as the cover.
        WaitDialog.dismiss();

        Intent itVideo = new Intent(mContext, SimpleVideoPlayActivity.class);
        itVideo.putExtra("video_play_url", baseOut.getString("play_url"));
        itVideo.putExtra("video_play_img_url", baseOut.getString("image_url"));
        itVideo.putExtra("video_play_title", "班级视频");
        startActivity(itVideo);
    }

    @Override
    public void getListFail(String msg) {
        // Running finishRefreshLayout with an empty list still stops both spinners, and on page 1
        // it also clears the list.
        finishRefreshLayout(new ArrayList<>());
        // Undoes the increment made in onLoadMore so the next load-more asks for the same page
        // again. For example, a failed page 3 leaves pageIndex at 2.
        if (pageIndex > 1) {
            pageIndex--;
        }
    }

    private void finishRefreshLayout(List<BabyAlbumDateBean> mNewList) {
        if (mList == null) {
            return;
        }
        // Page 1 replaces the content and any later page appends; for example, page 2's groups
        // follow those of page 1.
        if (pageIndex == 1) {
            mList.clear();
        }
        if (mNewList != null) {
            mList.addAll(mNewList);
        }

        if (null != mAdapter) {
            mAdapter.notifyDataSetChanged();
        }

        if (null != mSmartRefreshLayout) {
            // Both spinners are finished whichever action started the load, since this method does
            // not know which one did.
            mSmartRefreshLayout.finishLoadMore();
            mSmartRefreshLayout.finishRefresh();
        }

    }
}
