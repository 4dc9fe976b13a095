/*
 * Shows one category's discover entries in a paged list with pull-to-refresh and load-more, and
 * opens a detail screen when an entry is tapped. init reads the category name and id from the
 * launching Intent and puts an adapter over the shared mList. It also registers listeners that set
 * pageIndex and then ask the presenter for that page. The presenter answers through getListSuccess
 * or getListFail, which update mList and pageIndex and stop the refresh indicators. onResume asks
 * the layout for an automatic refresh each time the screen resumes.
 */
package com.meltenex.pkdg.ui.discover;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.discover.DiscoverListBean;
import com.meltenex.pkdg.mvp.BaseMvpActivity;
import com.meltenex.pkdg.mvp.CreatePresenter;
import com.meltenex.pkdg.ui.discover.adapter.DiscoverAdapter;
import com.meltenex.pkdg.ui.discover.pv.presenter.DiscoverListPresenter;
import com.meltenex.pkdg.ui.discover.pv.view.DiscoverListView;
import com.meltenex.pkdg.widget.brvah.BaseQuickAdapter;
import com.meltenex.pkdg.widget.smart_layout.SmartRefreshLayout;
import com.meltenex.pkdg.widget.smart_layout.api.RefreshLayout;
import com.meltenex.pkdg.widget.smart_layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

@CreatePresenter(presenter = {DiscoverListPresenter.class})
public class DiscoverListActivity extends BaseMvpActivity<DiscoverListPresenter>
        implements DiscoverListView {
    @BindView(R.id.common_title)
    TextView mTvTitle;
    @BindView(R.id.rv_common_refresh)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl_common_refresh)
    SmartRefreshLayout mSmartRefreshLayout;
    private DiscoverListPresenter mDiscoverListPresenter;
    //列表数据
    private List<DiscoverListBean> mList = new ArrayList<>();
    private DiscoverAdapter mAdapter;
    //栏目标题
    private String mType_name;
    private String mType_id;
    //当前页
    private int pageIndex = 1;

    @Override
    protected int getContentView() {
        return R.layout.common_refresh_rv_title;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips the automatic refresh if the layout field was never bound.
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void init() {
        //获取Presenter
        mDiscoverListPresenter = getPresenter();
        //获取分类信息
        Intent intent = getIntent();
        // Either extra is null if the launching Intent omits it; a null name leaves the title
        // empty, and a null id is passed as-is to the presenter.
        mType_name = intent.getStringExtra("type_name");
        mType_id = intent.getStringExtra("type_id");
        //标题
        mTvTitle.setText(mType_name);

        //设置布局管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        //1、创建Adapter
        mAdapter = new DiscoverAdapter(mList);
        //3、设置空布局
        mAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.common_empty_view, null));
        //2、设置Adapter
        mRecyclerView.setAdapter(mAdapter);

        //设置事件监听
        //3、下拉刷新，加载更多
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request so the presenter gets the new number;
                // getListFail steps it back, so if page 3 fails the next load-more asks for page 3
                // again.
                pageIndex++;
                getListByPresenter();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes refreshLayout clear mList before it adds the new
                // results.
                pageIndex = 1;
                getListByPresenter();
            }
        });
        //3、item点击
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores any tap whose position lies past the current data list.
                if (mList.size() > position) {
                    DiscoverListBean itemBean = mList.get(position);
                    Intent intent = new Intent(DiscoverListActivity.this, DiscoverInfoActivity.class);
                    intent.putExtra("info_id", itemBean.getId());
                    // The detail screen gets both the item id and a web address built by appending
                    // that same id to a fixed base.
                    intent.putExtra("web_url", "http://discover.example/web/#/discover?id=" + itemBean.getId());
                    startActivity(intent);
                }
            }
        });
    }

    private void getListByPresenter() {
        if (mDiscoverListPresenter != null) {
            // The page goes out as a string, e.g. pageIndex 2 becomes "2".
            mDiscoverListPresenter.getList(pageIndex + "", mType_id);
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

    @Override
    public void getListSuccess(List<DiscoverListBean> list) {
        refreshLayout(list);
    }

    @Override
    public void getListFail(String msg) {
        // A failed load-more gives back its page, while page 1 never drops below 1; both finish
        // calls follow so that whichever indicator is running stops.
        if (pageIndex > 1) {
            pageIndex--;
        }
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    // Page 1 replaces the list and later pages append to it: 10 items on page 1 give size 10, and
    // 10 more on page 2 give 20. A null result adds nothing, but on page 1 the list is still
    // cleared.
    private void refreshLayout(List<DiscoverListBean> list) {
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
