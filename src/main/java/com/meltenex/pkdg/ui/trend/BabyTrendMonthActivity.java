/*
 * Shows growth records grouped by month as a paged list with pull-to-refresh and load-more. Both
 * gestures only move pageIndex and ask BabyTrendMonthPresenter for that page. The result comes
 * back through getListSuccess or getListFail, and refreshLayout either replaces the list (page 1)
 * or appends to it. Tapping a row opens BabyTrendActivity with that row's month.
 */
package com.meltenex.pkdg.ui.trend;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.trend.BabyTrendMonthBean;
import com.meltenex.pkdg.mvp.BaseMvpActivity;
import com.meltenex.pkdg.mvp.CreatePresenter;
import com.meltenex.pkdg.ui.trend.adapter.BabyTrendMonthAdapter;
import com.meltenex.pkdg.ui.trend.pv.presenter.BabyTrendMonthPresenter;
import com.meltenex.pkdg.ui.trend.pv.view.BabyTrendMonthView;
import com.meltenex.pkdg.widget.brvah.BaseQuickAdapter;
import com.meltenex.pkdg.widget.smart_layout.SmartRefreshLayout;
import com.meltenex.pkdg.widget.smart_layout.api.RefreshLayout;
import com.meltenex.pkdg.widget.smart_layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

@CreatePresenter(presenter = BabyTrendMonthPresenter.class)
public class BabyTrendMonthActivity extends BaseMvpActivity<BabyTrendMonthPresenter> implements BabyTrendMonthView {

    @BindView(R.id.common_title)
    TextView mTvTitle;

    @BindView(R.id.rv_common_refresh)
    RecyclerView mRecyclerView;

    @BindView(R.id.srl_common_refresh)
    SmartRefreshLayout mSmartRefreshLayout;

    private BabyTrendMonthAdapter mAdapter;

    private List<BabyTrendMonthBean> mList = new ArrayList<>();

    /**
     * One-based page requested next; refresh resets it, load more increments it, and a failed load
     * more undoes the increment.
     */
    private int pageIndex = 1;
    private BabyTrendMonthPresenter mBabyTrendMonthPresenter;

    @Override
    public void init() {
        mTvTitle.setText("成长记录");

        mBabyTrendMonthPresenter = getPresenter();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BabyTrendMonthAdapter(R.layout.baby_trend_month_item, mList);
        mAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.common_empty_view, null));
        mRecyclerView.setAdapter(mAdapter);

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                getListByPresenter();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex++;
                getListByPresenter();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The size check skips taps at positions past the end of the list.
                if(mList.size() > position){
                    Intent intent = new Intent(BabyTrendMonthActivity.this, BabyTrendActivity.class);
                    intent.putExtra("month_time", mList.get(position).getMonth_time());
                    startActivity(intent);
                }
            }
        });

        // Starts the first load through the refresh listener, so page 1 is requested when the
        // screen opens.
        mSmartRefreshLayout.autoRefresh();
    }

    private void getListByPresenter() {
        if (mBabyTrendMonthPresenter != null)
            mBabyTrendMonthPresenter.getList(pageIndex + "");
    }

    /**
     * 事件点击View
     */
    @OnClick({R.id.common_back})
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
    public void getListSuccess(List<BabyTrendMonthBean> beans) {
        refreshLayout(beans);
    }

    @Override
    public void getListFail(String errMsg) {
        // A failed page still goes through refreshLayout with an empty list so the spinner stops;
        // on page 1 this also clears the list. Stepping pageIndex back makes the next load more
        // ask for the same page again: a failed page 3 leaves pageIndex at 2, and the next load
        // more requests 3.
        refreshLayout(new ArrayList<>());
        if (pageIndex > 1)
            pageIndex--;
    }

    private void refreshLayout(List<BabyTrendMonthBean> lists) {
        if (mList == null)
            return;
        // Page 1 replaces the list and later pages append.
        if (pageIndex == 1)
            mList.clear();
        if (lists != null)
            mList.addAll(lists);
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
        if (mSmartRefreshLayout != null) {
            // Both are finished because refreshLayout does not track which gesture started the
            // request.
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.common_refresh_rv_title;
    }
}
