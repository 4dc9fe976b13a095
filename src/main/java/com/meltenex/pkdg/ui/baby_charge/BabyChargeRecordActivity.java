/*
 * Shows a paged list of charge records with pull-to-refresh and load-more, and opens the detail
 * screen for a tapped row. Both gestures change the shared pageIndex and then ask the presenter
 * for that page. The presenter answers through getListSuccess or getListFail, and both of those go
 * through finishRefreshLayout. That method clears the rows on page 1, appends the new ones, tells
 * the adapter and stops both indicators. init has to run on views that are already bound, and it
 * starts the first load only after the listeners are attached.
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
import com.meltenex.pkdg.bean.result.baby_charge.BabyChargeRecordBean;
import com.meltenex.pkdg.mvp.BaseMvpActivity;
import com.meltenex.pkdg.mvp.CreatePresenter;
import com.meltenex.pkdg.ui.baby_charge.adapter.BabyChargeRecordAdapter;
import com.meltenex.pkdg.ui.baby_charge.pv.presenter.BabyChargeRecordPresenter;
import com.meltenex.pkdg.ui.baby_charge.pv.view.BabyChargeRecordView;
import com.meltenex.pkdg.widget.brvah.BaseQuickAdapter;
import com.meltenex.pkdg.widget.smart_layout.SmartRefreshLayout;
import com.meltenex.pkdg.widget.smart_layout.api.RefreshLayout;
import com.meltenex.pkdg.widget.smart_layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

@CreatePresenter(presenter = BabyChargeRecordPresenter.class)
public class BabyChargeRecordActivity extends BaseMvpActivity<BabyChargeRecordPresenter> implements BabyChargeRecordView {

    @BindView(R.id.common_title)
    TextView mTvTitle;
    @BindView(R.id.rv_common_refresh)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl_common_refresh)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * The adapter holds this same list instance, so rows must be changed in place and then
     * notified; assigning a new list here would leave the adapter showing the old one.
     */
    private List<BabyChargeRecordBean> mList = new ArrayList<>();
    private BabyChargeRecordAdapter mAdapter;
    private BabyChargeRecordPresenter mBabyChargeRecordPresenter;
    /**
     * One-based page number that is sent with every request; refresh resets it and load-more
     * raises it before the request goes out.
     */
    private int pageIndex = 1;

    @Override
    public void init() {
        mTvTitle.setText("缴费记录列表");
        mBabyChargeRecordPresenter = getPresenter();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BabyChargeRecordAdapter(R.layout.baby_charge_record_item, mList);
        // Shown by the adapter whenever mList has no rows, for example after a failed first page.
        mAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.common_empty_view,null));
        mRecyclerView.setAdapter(mAdapter);

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request, so after page 1 has loaded, load-more asks for "2".
                pageIndex ++;
                getListByPresenter();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 is what makes finishRefreshLayout throw away the old rows
                // instead of appending to them.
                pageIndex = 1;
                getListByPresenter();
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against a position that no longer exists in mList.
                if(mList.size() > position){
                    Intent intent = new Intent(BabyChargeRecordActivity.this, BabyChargeRecordInfoActivity.class);
                    // The key "r_id" must match the extra that BabyChargeRecordInfoActivity reads.
                    intent.putExtra("r_id", mList.get(position).getId());
                    startActivity(intent);
                }
            }
        });

        // The first load goes through the refresh path at page 1, which is why this call comes
        // after setOnRefreshLoadMoreListener.
        mSmartRefreshLayout.autoRefresh();
    }

    @OnClick({R.id.common_back})
    public void viewOnclick(View view){
        int id = view.getId();
        if(id == R.id.common_back){
            finish();
        }
    }

    private void getListByPresenter(){
        if(mBabyChargeRecordPresenter != null){
            // The page number goes out as a string, so 3 becomes "3"; no request is made while the
            // presenter is null.
            mBabyChargeRecordPresenter.getList(pageIndex + "");
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.common_refresh_rv_title;
    }

    @Override
    public void getListSuccess(List<BabyChargeRecordBean> list) {
        finishRefreshLayout(list);
    }

    @Override
    public void getListFail(String msg) {
        // An empty list stops the indicators without adding rows, but on page 1 the earlier rows
        // are still cleared.
        finishRefreshLayout(new ArrayList<BabyChargeRecordBean>());
        // A failed later page is lowered again so the next load-more asks for it once more.
        if(pageIndex > 1) pageIndex--;
    }

    /** 刷新完成 */
    private void finishRefreshLayout(List<BabyChargeRecordBean> list){
        if(mList == null) return;

        if(pageIndex == 1)  mList.clear();    //如果是第一页，则先要把原有数据清空，避免数据叠加
        // A null list adds nothing, but the page-1 clear above has already happened.
        if(list != null)    mList.addAll(list);

        if(mAdapter != null) mAdapter.notifyDataSetChanged();

        if(mSmartRefreshLayout != null) {
            // Both indicators are finished no matter which gesture started the load, so neither
            // one keeps spinning.
            mSmartRefreshLayout.finishLoadMore();
            mSmartRefreshLayout.finishRefresh();
        }
    }
}
