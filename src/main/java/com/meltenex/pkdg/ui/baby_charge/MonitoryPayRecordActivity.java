/*
 * Lists past monitoring payments, with pull-to-refresh and paged load-more. Refresh resets
 * pageIndex to 1 and load-more increments it; either way the presenter is asked for that page.
 * getListSuccess and getListFail both pass their result to refreshLayout, which replaces the list
 * on page 1 and appends on later pages. Tapping a row opens MonitoryPayRecordInfoActivity with
 * that row's id.
 */
package com.meltenex.pkdg.ui.baby_charge;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.baby_charge.MonitoryPayRecordBean;
import com.meltenex.pkdg.mvp.BaseMvpActivity;
import com.meltenex.pkdg.mvp.CreatePresenter;
import com.meltenex.pkdg.ui.baby_charge.adapter.MonitoryPayRecordAdapter;
import com.meltenex.pkdg.ui.baby_charge.pv.presenter.MonitoryPayRecordPresenter;
import com.meltenex.pkdg.ui.baby_charge.pv.view.MonitoryPayRecordView;
import com.meltenex.pkdg.widget.brvah.BaseQuickAdapter;
import com.meltenex.pkdg.widget.smart_layout.SmartRefreshLayout;
import com.meltenex.pkdg.widget.smart_layout.api.RefreshLayout;
import com.meltenex.pkdg.widget.smart_layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

@CreatePresenter(presenter = MonitoryPayRecordPresenter.class)
public class MonitoryPayRecordActivity extends BaseMvpActivity<MonitoryPayRecordPresenter> implements MonitoryPayRecordView {
    @BindView(R.id.common_title)
    TextView mTvTitle;
    @BindView(R.id.rv_common_refresh)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl_common_refresh)
    SmartRefreshLayout mSmartRefreshLayout;

    private MonitoryPayRecordPresenter mMonitoryPayRecordPresenter;

    private MonitoryPayRecordAdapter mAdapter;
    private List<MonitoryPayRecordBean> mList = new ArrayList<>();
    /**
     * A page number starting at 1, sent to the presenter as a string; the failure path keeps it
     * matched to what mList holds.
     */
    private int pageIndex = 1;

    /*
     *  返回自己所需要的 layout
     */
    @Override
    protected int getContentView() {
        return R.layout.common_refresh_rv_title;
    }


    @Override
    public void init() {
        mMonitoryPayRecordPresenter = getPresenter();

        mTvTitle.setText("缴费记录");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MonitoryPayRecordAdapter(R.layout.monitor_pay_record_item, mList);
        // The adapter shows this view while mList is empty, for example after a failed first page
        // clears it.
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
                // Ignores taps whose position falls outside mList.
                if (mList.size() > position) {
                    Intent intent = new Intent(MonitoryPayRecordActivity.this, MonitoryPayRecordInfoActivity.class);
                    intent.putExtra("info_id", mList.get(position).getId());
                    startActivity(intent);
                }
            }
        });

        // Starts the first load through the refresh listener, so it takes the same path as a
        // manual pull.
        mSmartRefreshLayout.autoRefresh();
    }

    private void getListByPresenter() {
        if (mMonitoryPayRecordPresenter != null) {
            mMonitoryPayRecordPresenter.getList(pageIndex+"");
        }
    }


    @Override
    public void getListSuccess(List<MonitoryPayRecordBean> list) {
        refreshLayout(list);
    }

    @Override
    public void getListFail(String error) {
        refreshLayout(new ArrayList<>());
        // A failed load-more rolls the page back. If page 3 fails, nothing is appended and
        // pageIndex returns to 2, so the next load-more asks for page 3 again. A failure on page 1
        // instead clears the list through refreshLayout.
        if (pageIndex > 1) {
            pageIndex--;
        }
    }



    private void refreshLayout(List<MonitoryPayRecordBean> list) {
        if (mList == null) {
            return;
        }

        // Page 1 replaces the list contents; later pages append to them.
        if (pageIndex == 1) {
            mList.clear();
        }

        if (list != null) {
            mList.addAll(list);
        }

        if (mAdapter != null) mAdapter.notifyDataSetChanged();

        if (mSmartRefreshLayout != null) {
            // Both finish calls run no matter which action started the request, so the indicator
            // that is showing always stops.
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore();
        }
    }


    @OnClick({R.id.common_back})
    public void viewOnclick(View view) {
        switch (view.getId()) {
            case R.id.common_back:
                finish();
                break;
        }
    }


}
