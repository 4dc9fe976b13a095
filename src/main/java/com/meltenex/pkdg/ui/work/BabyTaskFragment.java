/*
 * Shows a paged, pull-to-refresh list of baby work items. The refresh listener sets pageIndex and
 * calls getListByPresenter. The presenter replies through getListSuccess or getListFail, and both
 * go through finishRefreshLayout to merge the page into mList, which the adapter shares. Tapping
 * an item opens its detail activity. Tapping its video area plays the video, either directly or
 * after a presenter lookup answered in getinfosuccess, and tapping a picture opens the image
 * viewer.
 */
package com.meltenex.pkdg.ui.work;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.baby_work.BabyWorkBean;
import com.meltenex.pkdg.mvp.BaseMvpFragment;
import com.meltenex.pkdg.mvp.CreatePresenter;
import com.meltenex.pkdg.ui.video_play.SimpleVideoPlayActivity;
import com.meltenex.pkdg.ui.work.adapter.BabyWorkAdapter;
import com.meltenex.pkdg.ui.work.listener.BabyWorkPictureListener;
import com.meltenex.pkdg.ui.work.pv.presenter.BabyWorkPresenter;
import com.meltenex.pkdg.ui.work.pv.view.BabyWorkView;
import com.meltenex.pkdg.util.custom.str.StringUtils;
import com.meltenex.pkdg.util.dialog.v3.WaitDialog;
import com.meltenex.pkdg.widget.brvah.BaseQuickAdapter;
import com.meltenex.pkdg.widget.preview_image.ImagePreview;
import com.meltenex.pkdg.widget.smart_layout.SmartRefreshLayout;
import com.meltenex.pkdg.widget.smart_layout.api.RefreshLayout;
import com.meltenex.pkdg.widget.smart_layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

@CreatePresenter(presenter = BabyWorkPresenter.class)
public class BabyTaskFragment extends BaseMvpFragment<BabyWorkPresenter> implements BabyWorkView {

    @BindView(R.id.rv_common_refresh)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl_common_refresh)
    SmartRefreshLayout mSmartRefreshLayout;
    private BabyWorkAdapter  mAdapter;
    /**
     * Shared with the adapter from init onward, so it is changed in place and the adapter
     * notified, rather than reassigned.
     */
    private List<BabyWorkBean> mList = new ArrayList<>();
    private int pageIndex = 1;
    private BabyWorkPresenter mBabyWorkPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.common_refresh_rv;
    }

    @Override
    public void init() {
        mBabyWorkPresenter = getPresenter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new BabyWorkAdapter(mList);
        mAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.common_empty_view, null));
        mRecyclerView.setAdapter(mAdapter);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page advances before the request: after page 2, load-more asks for page 3,
                // and getListFail steps it back to 2 if that request fails.
                pageIndex++;
                getListByPresenter();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                getListByPresenter();
            }
        });

        // Starts the refresh, which through onRefresh requests page 1.
        mSmartRefreshLayout.autoRefresh();

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions past the end of mList are ignored, so mList.get below stays in range.
                if (mList.size() > position) {
                    Intent intent = new Intent(getActivity(),BabyWorkInfoActivity.class);
                    intent.putExtra("work_id",mList.get(position).getId());
                    startActivity(intent);
                }
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (mList.size() > position) {
                    if (view.getId() == R.id.baby_work_video_bg) {
                        BabyWorkBean babyWorkBean = mList.get(position);
                        // An item that has a video id needs the presenter to resolve it first, and
                        // a wait dialog stays up until getinfosuccess dismisses it. An item
                        // without one plays its own URL and image at once.
                        if(StringUtils.isNotBlank(babyWorkBean.getVod_video_id())){
                            WaitDialog.show(getActivity(),"正在加载");
                            mBabyWorkPresenter.video_info(babyWorkBean.getVod_video_id());

                        }else{
                            Intent intent = new Intent(getActivity(), SimpleVideoPlayActivity.class);
                            intent.putExtra("video_play_url", babyWorkBean.getVideo_url());
                            intent.putExtra("video_play_img_url", babyWorkBean.getVideo_image());
                            intent.putExtra("video_play_title", "亲子任务");
                            startActivity(intent);
                        }

                    }
                }
            }
        });

        mAdapter.setBabyWorkPictureListener(new BabyWorkPictureListener() {
            @Override
            public void lookBigPicture(int position, List url) {
                // Indexes outside the URL list are ignored before the viewer is opened at that
                // position.
                if (url.size() > position) {
                    ImagePreview.getInstance()
                            .setContext(getActivity())
                            .setIndex(position)
                            .setImageList(url)
                            .setShowDownButton(true)
                            .setEnableDragClose(true)
                            .setShowCloseButton(true)
                            .start();

                }
            }
        });
    }

    private void getListByPresenter() {
        // No request is sent when no presenter has been obtained.
        if (mBabyWorkPresenter != null) {
            mBabyWorkPresenter.getList(pageIndex + "");
        }
    }


    @Override
    public void getListSuccess(List<BabyWorkBean> list) {
        finishRefreshLayout(list);
    }

    @Override
    public void getinfosuccess(String videoId, JSONObject dataJson) {
        // Dismisses the dialog shown before video_info, then plays the URL and image resolved in
        // the reply.
        WaitDialog.dismiss();
        Intent intent = new Intent(getActivity(), SimpleVideoPlayActivity.class);
        intent.putExtra("video_play_url",  dataJson.getString("play_url"));
        intent.putExtra("video_play_img_url",  dataJson.getString("image_url"));
        intent.putExtra("video_play_title", "亲子任务");
        startActivity(intent);

    }

    /**
     * A failed load is handled as an empty page: page 1 clears the list, and both indicators stop.
     * A failed later page is stepped back, so the next load-more asks for it again.
     */
    @Override
    public void getListFail(String msg) {
        finishRefreshLayout(new ArrayList<>());
        if (pageIndex > 1) {
            pageIndex--;
        }
    }

    private void finishRefreshLayout(List<BabyWorkBean> list) {
        if (mList == null) return;
        // Page 1 replaces the list and later pages append. Because getListFail passes an empty
        // list, a failed page 1 leaves the list empty and the empty view shows.
        if (pageIndex == 1) mList.clear();
        if (list != null) mList.addAll(list);
        if (mAdapter != null) mAdapter.notifyDataSetChanged();
        if (mSmartRefreshLayout != null) {
            // Both are finished because either a refresh or a load-more may be in progress.
            mSmartRefreshLayout.finishLoadMore();
            mSmartRefreshLayout.finishRefresh();
        }
    }

}
