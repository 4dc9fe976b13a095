/*
 * Shows the user's collected discover articles as a paged list with pull-to-refresh and load-more.
 * Tapping a row opens the article's detail screen, and a child-view click asks before deleting
 * that collection entry. The refresh layout's listener sets pageIndex and calls
 * getListByPresenter. The presenter answers through getListSuccess or getListFail, and both feed
 * refreshLayout, which merges the page into mList and stops the refresh and load-more animations.
 * pageIndex is the shared state: page 1 replaces the list and higher pages append to it. After a
 * successful delete, delSuccess starts a new refresh, so the list reloads from page 1.
 */
package com.meltenex.pkdg.ui.me;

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
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.ui.discover.DiscoverInfoActivity;
import com.meltenex.pkdg.ui.discover.adapter.DiscoverAdapter;
import com.meltenex.pkdg.ui.me.pv.presenter.ArticleDiscoverPresenter;
import com.meltenex.pkdg.ui.me.pv.view.ArticleDiscoverView;
import com.meltenex.pkdg.util.dialog.v3.MessageDialog;
import com.meltenex.pkdg.util.dialog.v3.TipDialog;
import com.meltenex.pkdg.util.dialog.v3.WaitDialog;
import com.meltenex.pkdg.util.dialog.v3.base.VBaseDialog;
import com.meltenex.pkdg.util.dialog.v3.listener.VOnDialogButtonClickListener;
import com.meltenex.pkdg.widget.brvah.BaseQuickAdapter;
import com.meltenex.pkdg.widget.smart_layout.SmartRefreshLayout;
import com.meltenex.pkdg.widget.smart_layout.api.RefreshLayout;
import com.meltenex.pkdg.widget.smart_layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章收藏
 */
@CreatePresenter(presenter = {ArticleDiscoverPresenter.class})
public class ArticleCollectActivity extends BaseMvpActivity<ArticleDiscoverPresenter> implements ArticleDiscoverView {

    // Rows are changed in place by refreshLayout and read by position in both click listeners.
    private List<DiscoverListBean> mList = new ArrayList<>();
    private DiscoverAdapter mAdapter;
    // This is the 1-based page number last requested. onRefresh resets it to 1, onLoadMore raises
    // it, and getListFail steps it back when it is above 1.
    private int pageIndex = 1;

    @BindView(R.id.common_title)
    TextView mTvTitle;
    @BindView(R.id.rv_common_refresh)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl_common_refresh)
    SmartRefreshLayout mSmartRefreshLayout;

    private ArticleDiscoverPresenter mArticleDiscoverPresenter;

    // Each time the screen comes to the foreground, an automatic refresh runs onRefresh, which
    // reloads page 1.
    @Override
    protected void onResume() {
        super.onResume();
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.autoRefresh();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.common_refresh_rv_title;
    }

    // Wires the adapter and listeners only. The list itself is first requested by the refresh that
    // onResume starts.
    @Override
    public void init() {
        mArticleDiscoverPresenter = getPresenter();
        mTvTitle.setText("我的收藏");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new DiscoverAdapter(mList);
        mAdapter.setDiscoverModel("collect_item");
        mAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.common_empty_view, null));
        mRecyclerView.setAdapter(mAdapter);

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances the page before requesting it. A failed request steps the counter
                // back in getListFail.
                pageIndex++;
                getListByPresenter();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                getListByPresenter();
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against a position past the end of mList, such as a click that arrives
                // while the list is being replaced.
                if (mList.size() > position) {
                    DiscoverListBean itemInfo = mList.get(position);
                    Intent intent = new Intent(ArticleCollectActivity.this, DiscoverInfoActivity.class);
                    // The detail screen receives both the raw id and a web address built by
                    // appending the same id.
                    intent.putExtra("info_id", itemInfo.getId());
                    intent.putExtra("web_url", "http://app.example/web/#/discover?id=" + itemInfo.getId());
                    startActivity(intent);
                }
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any child view that the adapter registers for child clicks leads to the delete
                // confirmation for that row's id.
                if (mList.size() > position) {
                    showMessageDialog(mList.get(position).getId());
                }
            }
        });
    }

    // Nothing is removed locally on confirmation. The row disappears only when delSuccess reloads
    // the list.
    private void showMessageDialog(String id) {
        MessageDialog.show(this, "提示", "是否确定删除?", "确定", "取消").setOnOkButtonClickListener(new VOnDialogButtonClickListener() {
            @Override
            public boolean onClick(VBaseDialog baseDialog, View v) {
                WaitDialog.show(ArticleCollectActivity.this, "正在请求...");
                mArticleDiscoverPresenter.collectDel(id);
                return false;
            }
        });
    }

    @OnClick({R.id.common_back})
    public void viewOnclick(View view) {
        if (view.getId() == R.id.common_back) {
            finish();
        }
    }

    // The page number goes to the presenter as a decimal string, for example page 2 is sent as
    // "2". Nothing is requested until init has stored the presenter.
    private void getListByPresenter() {
        if (mArticleDiscoverPresenter != null) {
            mArticleDiscoverPresenter.getList(pageIndex + "");
        }
    }

    @Override
    public void getListSuccess(List<DiscoverListBean> t) {
        refreshLayout(t);
    }

    // The order matters: refreshLayout runs while pageIndex is still above 1, so existing rows are
    // kept. Example: a load-more of page 3 fails, refreshLayout sees 3 and appends nothing, then
    // pageIndex drops to 2, so the next load-more asks for page 3 again. A failed page-1 refresh
    // leaves the list empty.
    @Override
    public void getListFail(String errMsg) {
        refreshLayout(new ArrayList<DiscoverListBean>());
        if (pageIndex > 1) {
            pageIndex--;
        }
    }

    // autoRefresh leads to onRefresh, which resets to page 1 and reloads, so the deleted row drops
    // out.
    @Override
    public void delSuccess(Response<Object> response) {
        mSmartRefreshLayout.autoRefresh();
        TipDialog.show(this, response.getMsg(), TipDialog.TYPE.SUCCESS);
    }

    @Override
    public void dialogErrorMsg(String msg, String action, String extra) {
        TipDialog.show(this, msg, TipDialog.TYPE.ERROR);
    }

    // Page 1 replaces the contents and other pages append. On page 1 the list is cleared even when
    // a null list adds nothing. Both finishRefresh and finishLoadMore are called because this
    // method does not know which gesture started the request.
    private void refreshLayout(List<DiscoverListBean> list) {
        if (null == mList) {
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

        if (null != mSmartRefreshLayout) {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore();
        }
    }
}
