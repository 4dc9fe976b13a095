/*
 * Shows a paged, pull-to-refresh list of news items and opens each item's detail. The refresh
 * listener sets pageIndex and asks the presenter for that page. The reply comes back through
 * getListSuccess or getListFail, and both stop the refresh indicators; success also merges the
 * page into mList through finishRefreshLayout. Tapping a thumbnail either asks the presenter for
 * course info, answered in getInfoSuccess, or opens a web page.
 */
package com.meltenex.pkdg.ui.work;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.orhanobut.logger.Logger;
import com.xuexiang.xutil.tip.ToastUtils;
import com.meltenex.pkdg.R;
import com.meltenex.pkdg.mvp.BaseMvpFragment;
import com.meltenex.pkdg.mvp.CreatePresenter;
import com.meltenex.pkdg.net.response.CommonPage;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.ui.common_web.CommonWebActivity;
import com.meltenex.pkdg.ui.video_play.SimpleVideoPlayActivity;
import com.meltenex.pkdg.ui.work.adapter.BBNewsAdapter;
import com.meltenex.pkdg.ui.work.adapter.BBNewsBean;
import com.meltenex.pkdg.ui.work.pv.presenter.BBNewsPresenter;
import com.meltenex.pkdg.ui.work.pv.view.BBNewsView;
import com.meltenex.pkdg.widget.brvah.BaseQuickAdapter;
import com.meltenex.pkdg.widget.nine_img.ItemImageClickListener;
import com.meltenex.pkdg.widget.preview_image.ImagePreview;
import com.meltenex.pkdg.widget.smart_layout.SmartRefreshLayout;
import com.meltenex.pkdg.widget.smart_layout.api.RefreshLayout;
import com.meltenex.pkdg.widget.smart_layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

@CreatePresenter(presenter = BBNewsPresenter.class)
public class BabyNewsFragment extends BaseMvpFragment<BBNewsPresenter> implements BBNewsView {

    @BindView(R.id.rv_common_refresh)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl_common_refresh)
    SmartRefreshLayout mSmartRefreshLayout;
    private BBNewsAdapter mAdapter;
    /**
     * Handed to the adapter when it is created, so it must be cleared and refilled in place, never
     * replaced, or the adapter would keep showing the old list.
     */
    private List<BBNewsBean> mList = new ArrayList<>();
    private BBNewsPresenter bbNewsPresenter;
    /**
     * Class id sent with every list request; nothing in this class assigns it, so requests carry
     * an empty string.
     */
    private String mCla_Id = "";
    private String mCla_Name = "";
    private int pageIndex = 1;

    @Override
    protected void init() {
        bbNewsPresenter = getPresenterProviders().getPresenter(0);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new BBNewsAdapter(mList, getActivity(), new BBNewsAdapter.onclick() {
            @Override
            public void delete(BBNewsBean result) {
            }

            @Override
            public void edit(BBNewsBean result) {
            }
        });
        mAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.common_empty_view, null));
        mRecyclerView.setAdapter(mAdapter);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageIndex is one-based and is advanced before the request, so loading after page
                // 2 asks for page 3; getListFail steps it back if that page fails.
                pageIndex++;
                bbNewsPresenter.getList(pageIndex + "", mCla_Id);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                bbNewsPresenter.getList(pageIndex + "", mCla_Id);
            }
        });
        initAdapterListener();
        // Starts the refresh, which through onRefresh requests page 1 as soon as the fragment is
        // set up.
        mSmartRefreshLayout.autoRefresh();
    }

    private void initAdapterListener() {


        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Drops clicks whose position no longer exists in mList, so the mList.get below
                // stays in range.
                if (mList.size() <= position) return;
                if (view.getId() == R.id.iv_bb_task_video_item_thumbnail) {
                    //点击跳转详情
                    BBNewsBean bbNewsBean = mList.get(position);
                    // Items whose type is "2" are fetched through courseinfo, whose reply arrives
                    // in getInfoSuccess; every other type opens CommonWebActivity on a course page
                    // built from the item id. Because equals is called on getType, the type must
                    // not be null.
                    if (bbNewsBean.getType().equals("2")) {
                        bbNewsPresenter.courseinfo(bbNewsBean.getId());
                    } else {

                        Intent intent = new Intent(getActivity(), CommonWebActivity.class);
                        intent.putExtra("web_url", "http://app.example/web/#/course?id=" + bbNewsBean.getId());
                        intent.putExtra("title", "图文详情");
                        startActivity(intent);
                    }


                }


            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        mAdapter.setItemImageClickListener(new ItemImageClickListener<String>() {
            @Override
            public void onItemImageClick(Context context, ImageView imageView, int position, List<String> urlList) {
                // Opens the full-screen image viewer at the tapped index within that item's list
                // of URLs.
                ImagePreview.getInstance()
                        .setContext(getContext())
                        .setIndex(position)
                        .setImageList(urlList)
                        .setShowDownButton(true)
                        .setEnableDragClose(true)
                        .setShowCloseButton(true)
                        .start();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_refresh_rv;
    }

    @Override
    public void getListSuccess(Response<CommonPage<BBNewsBean>> listResponse) {
        Logger.d("班级作业成功-->" + listResponse);

        // A reply with no data or no list is treated as an empty page, so the indicators still
        // stop and a refresh still clears the old items.
        if (listResponse.getData() != null && listResponse.getData().getList() != null) {
            CommonPage<BBNewsBean> bbNewsPage = listResponse.getData();
            finishRefreshLayout(listResponse.getData().getList());
        } else {
            finishRefreshLayout(new ArrayList<>());
        }

    }

    @Override
    public void getInfoSuccess(Response<JSONObject> info) {
        // When the reply has no video URL, a toast is shown and no player opens; otherwise the URL
        // and the intro text are passed on to SimpleVideoPlayActivity.
        if (TextUtils.isEmpty(info.getData().getString("video_url"))) {
            ToastUtils.toast("获取视频链接出错");
            return;
        }
        Intent intent = new Intent(getActivity(), SimpleVideoPlayActivity.class);
        intent.putExtra("video_play_url", info.getData().getString("video_url"));
        intent.putExtra("video_play_title", "课程");
        intent.putExtra("intro", info.getData().getString("intro"));
        startActivity(intent);
    }

    @Override
    public void DELSuccess(Response<JSONObject> imageResponse) {

    }

    @Override
    public void getListFail(String msg) {
        // A failed load-more steps pageIndex back, so the next attempt asks for the same page
        // again; the list itself is left unchanged, unlike after a successful empty reply.
        if (pageIndex > 1) pageIndex--;
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishLoadMore();
            mSmartRefreshLayout.finishRefresh();
        }
    }

    /**
     * Merges one page into mList: page 1 replaces the contents and later pages are appended. The
     * adapter is then notified, and both refresh and load-more are finished, since either one may
     * be running.
     */
    private void finishRefreshLayout(List<BBNewsBean> list) {
        if (pageIndex == 1) mList.clear();
        if (list != null) mList.addAll(list);
        if (mAdapter != null) mAdapter.notifyDataSetChanged();
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishLoadMore();
            mSmartRefreshLayout.finishRefresh();
        }
    }
}
