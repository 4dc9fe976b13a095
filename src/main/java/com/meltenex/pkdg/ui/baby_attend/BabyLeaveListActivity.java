/*
 * Shows a paged list of leave requests with pull-to-refresh and load-more. Both gestures set
 * pageIndex and call getListByPresenter, which asks the presenter for that page; the answer comes
 * back through getListSuccess or getListFail. refreshLayout replaces the list on page 1 and
 * appends on later pages, and both callbacks stop the refresh and load-more indicators. Tapping a
 * row opens BabyLeaveInfoActivity with that row's id.
 */
package com.meltenex.pkdg.ui.baby_attend;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.baby_attend.BabyLeaveListBean;
import com.meltenex.pkdg.mvp.BaseMvpActivity;
import com.meltenex.pkdg.mvp.CreatePresenter;
import com.meltenex.pkdg.ui.baby_attend.adapter.BabyLeaveListAdapter;
import com.meltenex.pkdg.ui.baby_attend.pv.presenter.BabyLeaveListPresenter;
import com.meltenex.pkdg.ui.baby_attend.pv.view.BabyLeaveListView;
import com.meltenex.pkdg.widget.brvah.BaseQuickAdapter;
import com.meltenex.pkdg.widget.smart_layout.SmartRefreshLayout;
import com.meltenex.pkdg.widget.smart_layout.api.RefreshLayout;
import com.meltenex.pkdg.widget.smart_layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

@CreatePresenter(presenter = BabyLeaveListPresenter.class)
public class BabyLeaveListActivity extends BaseMvpActivity<BabyLeaveListPresenter> implements BabyLeaveListView {

    @BindView(R.id.common_title)
    TextView mTvTitle;
    @BindView(R.id.rv_common_refresh)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl_common_refresh)
    SmartRefreshLayout mSmartRefreshLayout;

    private BabyLeaveListPresenter mBabyLeaveListPresenter;
    private BabyLeaveListAdapter mAdapter;
    /**
     * Shared with the adapter, so it is only changed in place.
     */
    private List<BabyLeaveListBean> mList = new ArrayList<>();
    /**
     * One-based number of the page last requested; the refresh reset and the failure rollback keep
     * it matching what has been loaded.
     */
    private int pageIndex = 1;


    @Override
    protected int getContentView() {
        return R.layout.common_refresh_rv_title;
    }

    @Override
    public void init() {
        mTvTitle.setText("请假列表");
        mBabyLeaveListPresenter = getPresenter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BabyLeaveListAdapter(R.layout.baby_leave_item, mList);

        // The adapter shows this view while mList has no items.
        mAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.common_empty_view, null));
        mRecyclerView.setAdapter(mAdapter);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page number advances before the request, and getListFail rolls it back.
                pageIndex++;
                getListByPresenter();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Restarting at page 1 makes refreshLayout clear the old items when the answer
                // arrives.
                pageIndex = 1;
                getListByPresenter();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The size check skips a position that no longer exists in the list.
                if (mList.size()>position)
                {
                    Intent intent =new Intent(BabyLeaveListActivity.this,BabyLeaveInfoActivity.class);
                    // The "l_id" key matches the extra BabyLeaveInfoActivity reads to fetch the
                    // details.
                    intent.putExtra("l_id",mList.get(position).getId());
                    startActivity(intent);
                }
            }
        });


        // Called last, once the adapter and listener are in place, since init sends no request
        // itself and this is what starts the first load.
        mSmartRefreshLayout.autoRefresh();
    }


    private void getListByPresenter() {
        // A gesture before the presenter is set sends nothing; the page goes out as a decimal
        // string, so page 2 becomes "2".
        if (mBabyLeaveListPresenter != null) {
            mBabyLeaveListPresenter.getList(pageIndex + "");
        }
    }

    @OnClick({R.id.common_back})
    public void viewOnclick(View view) {
        if (view.getId() == R.id.common_back) {
            finish();
        }
    }

    @Override
    public void getListSuccess(List<BabyLeaveListBean> list) {
        refreshLayout(list);
    }

    @Override
    public void getListFail(String string) {
        // A failure keeps the items already shown, reports the message and undoes a load-more's
        // page advance.
        if (pageIndex > 1) {
            pageIndex--;
        }
        // The message from the presenter is shown as-is.
        Toast.makeText(this, string, Toast.LENGTH_SHORT).show();
        if (mSmartRefreshLayout != null) {
            // Both indicators are stopped because a failure may answer either a refresh or a
            // load-more.
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * With pageIndex 1 a ten-item answer leaves ten rows; a load-more then sets page 2 and ten
     * more leave twenty. A null answer adds nothing but still stops the indicators.
     */
    private void refreshLayout(List<BabyLeaveListBean> list) {
        if (mList == null) {
            return;
        }
        if (pageIndex == 1) {
            mList.clear();
        }
        if (list != null) {
            mList.addAll(list);
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore();
        }

    }
}
