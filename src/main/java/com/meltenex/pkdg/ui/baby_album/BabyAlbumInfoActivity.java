/*
 * Shows a paged three-column grid of album items for the type and time passed in the intent,
 * refreshed and extended by pull gestures. Refresh resets pageIndex to 1 and load-more raises it;
 * both call getData, and the presenter answers through getListSuccess or getListFail, which both
 * end in finishRefreshLayout. Tapping an item opens an image preview or plays a video, first
 * asking the presenter for play info when the item has a video id.
 */
package com.meltenex.pkdg.ui.baby_album;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.annimon.stream.Stream;
import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.baby_album.BabyAlbumBean;
import com.meltenex.pkdg.mvp.BaseMvpActivity;
import com.meltenex.pkdg.mvp.CreatePresenter;
import com.meltenex.pkdg.ui.baby_album.adapter.BabyAlbumInfoAdapter;
import com.meltenex.pkdg.ui.baby_album.pv.presenter.BabyAlbumInfoPresenter;
import com.meltenex.pkdg.ui.baby_album.pv.view.BabyAlbumInfoView;
import com.meltenex.pkdg.ui.video_play.SimpleVideoPlayActivity;
import com.meltenex.pkdg.util.custom.str.StringUtils;
import com.meltenex.pkdg.util.dialog.v3.WaitDialog;
import com.meltenex.pkdg.widget.brvah.BaseQuickAdapter;
import com.meltenex.pkdg.widget.preview_image.ImagePreview;
import com.meltenex.pkdg.widget.smart_layout.SmartRefreshLayout;
import com.meltenex.pkdg.widget.smart_layout.api.RefreshLayout;
import com.meltenex.pkdg.widget.smart_layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

@CreatePresenter(presenter = BabyAlbumInfoPresenter.class)
public class BabyAlbumInfoActivity extends BaseMvpActivity<BabyAlbumInfoPresenter> implements BabyAlbumInfoView {


    @BindView(R.id.common_title)
    TextView mTvTitle;
    @BindView(R.id.rv_common_refresh)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl_common_refresh)
    SmartRefreshLayout mSmartRefreshLayout;


    private BabyAlbumInfoAdapter mAdapter;
    private List<BabyAlbumBean> mList = new ArrayList<>();
    private BabyAlbumInfoPresenter mBabyAlbumInfoPresenter;
    /**
     * "2" selects the image-preview tap path and any other value the video path; the value also
     * goes to the adapter and with every list request.
     */
    private String mIntent_type;
    private String mIntent_time;
    /**
     * One-based number of the last requested page; page 1 replaces the list, later pages append.
     */
    private int pageIndex = 1;

    @Override
    protected int getContentView() {
        return R.layout.common_refresh_rv_title;
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        mBabyAlbumInfoPresenter = getPresenter();
        mIntent_type = intent.getStringExtra("intent_type");
        mIntent_time = intent.getStringExtra("intent_time");

        mTvTitle.setText("班级相册");



        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new BabyAlbumInfoAdapter(R.layout.baby_album_info_item, mList,mIntent_type);
        mRecyclerView.setAdapter(mAdapter);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request and is rolled back in getListFail, so
                // the next load-more asks for the same page again.
                pageIndex++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                getData();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores taps whose position lies outside mList, so mList.get below cannot throw.
                if (mList.size()>position){
                    if ("2".equals(mIntent_type)){
                        // The preview gets every item's image in list order, so setIndex(position)
                        // opens the tapped one; e.g. tapping position 4 of 10 items starts at the
                        // fifth image.
                        List<String> tempList = Stream.of(mList).map(bean -> bean.getImage()).toList();

                        ImagePreview imagePreview = ImagePreview.getInstance();
                        imagePreview.setContext(BabyAlbumInfoActivity.this)
                                .setIndex(position)
                                .setImageList(tempList)
                                .setShowDownButton(true)
                                .setEnableDragClose(true)
                                .setShowCloseButton(true)
                                .start();
                    }else {
                        BabyAlbumBean bean = mList.get(position);
                        // An item with a video id needs a presenter round trip for its play URL,
                        // and the wait dialog stays until getinfosuccess dismisses it. Items with
                        // only a direct URL play at once; items with neither do nothing.
                        if (StringUtils.isNotBlank(bean.getVod_video_id())){
                            WaitDialog.show(BabyAlbumInfoActivity.this,"正在加载");
                            mBabyAlbumInfoPresenter.video_info(bean.getVod_video_id());
                        }else {
                            if (StringUtils.isNotBlank(bean.getVideo_url())){
                                Intent intent = new Intent(BabyAlbumInfoActivity.this, SimpleVideoPlayActivity.class);
                                intent.putExtra("video_play_url",bean.getVideo_url());
                                intent.putExtra("video_play_img_url",bean.getImage());
                                intent.putExtra("video_play_title","班级视频");
                                startActivity(intent);
                            }
                        }

                    }
                }

            }
        });
        // Triggers the first onRefresh, which loads page 1; no data is requested before this.
        mSmartRefreshLayout.autoRefresh();
    }

    private void getData() {
        if (mBabyAlbumInfoPresenter != null){
            mBabyAlbumInfoPresenter.getList(""+pageIndex,mIntent_type,mIntent_time);
        }
    }


    @OnClick(R.id.common_back)
    public void viewOnclick(View v) {
        switch (v.getId()) {
            case R.id.common_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void getListSuccess(List<BabyAlbumBean> infoList) {
        finishRefreshLayout(infoList);
    }

    @Override
    public void getinfosuccess(String videoId, JSONObject data) {
        // Closes the dialog opened when the tap started the request, then plays the URL read from
        // the response's "play_url" field.
        WaitDialog.dismiss();
        Intent intent = new Intent(BabyAlbumInfoActivity.this, SimpleVideoPlayActivity.class);

        intent.putExtra("video_play_url", data.getString("play_url"));
        intent.putExtra("video_play_img_url",data.getString("image_url"));
        intent.putExtra("video_play_title","班级视频");
        startActivity(intent);

    }

    @Override
    public void getListFail(String msg) {
        // Finishing with an empty list still stops the refresh and load-more spinners; on page 1
        // it also clears the list, so a failed refresh shows an empty grid.
        finishRefreshLayout(new ArrayList<>());
        // E.g. a failed load of page 3 sets pageIndex back to 2, while a failed refresh stays at
        // 1.
        if (pageIndex > 1){
            pageIndex--;
        }
    }

    private void finishRefreshLayout(List<BabyAlbumBean> infoList) {
        if (mList == null){
            return;
        }

        // A refresh result replaces the current items; any later page is appended, e.g. page 2
        // adds its items after those of page 1.
        if (pageIndex == 1){
            mList.clear();
        }
        if (infoList != null){
            mList.addAll(infoList);
        }
        if (mAdapter != null){
            mAdapter.notifyDataSetChanged();
        }
        // unbind nulls mSmartRefreshLayout, so this check keeps a callback that arrives after
        // unbinding from throwing.
        if (mSmartRefreshLayout != null){
            mSmartRefreshLayout.finishLoadMore();
            mSmartRefreshLayout.finishRefresh();
        }
    }
}
