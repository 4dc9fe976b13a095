/*
 * Shows one news category as a paged list with pull-to-refresh and load-more. The category id
 * comes from the fragment arguments. pageIndex is the shared cursor: refresh resets it to 1,
 * load-more advances it, and both call the presenter with it. Results and failures both end in
 * finishRefreshLayout, which replaces the list on page 1 and appends on later pages. Tapping an
 * item opens CommonWebActivity with a URL chosen by the news type.
 */
package com.meltenex.pkdg.ui.campus_news;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.xuexiang.xutil.data.SPUtils;
import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.campus_news.CampusNewsBean;
import com.meltenex.pkdg.mvp.BaseMvpFragment;
import com.meltenex.pkdg.mvp.CreatePresenter;
import com.meltenex.pkdg.ui.campus_news.adapter.CampusNewsAdapter;
import com.meltenex.pkdg.ui.campus_news.pv.presenter.CampusNewsPresenter;
import com.meltenex.pkdg.ui.campus_news.pv.view.CampusNewsView;
import com.meltenex.pkdg.ui.common_web.CommonWebActivity;
import com.meltenex.pkdg.widget.brvah.BaseQuickAdapter;
import com.meltenex.pkdg.widget.smart_layout.SmartRefreshLayout;
import com.meltenex.pkdg.widget.smart_layout.api.RefreshLayout;
import com.meltenex.pkdg.widget.smart_layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 列表
 * </pre>
 */
@CreatePresenter(presenter = CampusNewsPresenter.class)
public class FragmentCampusNews extends BaseMvpFragment<CampusNewsPresenter> implements CampusNewsView {

    @BindView(R.id.rv_common_refresh)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl_common_refresh)
    SmartRefreshLayout mSmartRefreshLayout;

    private List<CampusNewsBean> mList = new ArrayList<>();
    private CampusNewsAdapter mAdapter;
    /**
     * Starts at 1 and names the page most recently requested. It is stepped back when a load-more
     * request fails.
     */
    private int pageIndex = 1;

    private CampusNewsPresenter mCampusNewsPresenter;
    private String category_id;

    @Override
    public int getLayoutId() {
        return R.layout.common_refresh_rv;
    }

    @Override
    public void init() {

        // Arguments must exist and carry "id", as CampusNewsActivity sets them. Without arguments
        // this call throws.
        category_id = getArguments().getString("id");

        mCampusNewsPresenter = getPresenter();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new CampusNewsAdapter(R.layout.campus_news_item, mList);
        mAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.common_empty_view, null));
        mRecyclerView.setAdapter(mAdapter);

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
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
                // A position at or past the list size opens nothing.
                if (mList.size() > position) {
                    CampusNewsBean bean = mList.get(position);
                    Intent intent = new Intent(getActivity(), CommonWebActivity.class);

                    //1：图文，2：链接
                    if ("2".equals(bean.getNews_type())) {
                        //点击之后调用接口
                        mCampusNewsPresenter.linkClick(bean.getId());
                        intent.putExtra("web_url", bean.getLink_url());
                    } else {
                        // Non-link items open a page built from the news id and the school id
                        // stored in the default shared preferences. The school value is empty when
                        // none is stored.
                        intent.putExtra("web_url", "http://news.example/web/#/news?id=" + bean.getId() + "&school=" + SPUtils.getString(SPUtils.getDefaultSharedPreferences(), "baby_school_id", ""));
                    }
                    //分享类型
                    intent.putExtra("share_type", "6");
                    intent.putExtra("share_value", bean.getId());

                    startActivity(intent);
                }
            }
        });

        // Triggers the refresh path, so the first request goes out through onRefresh with
        // pageIndex 1.
        mSmartRefreshLayout.autoRefresh();
    }

    private void getListByPresenter() {
        if (mCampusNewsPresenter != null) {
            mCampusNewsPresenter.getList(pageIndex+"", category_id);
        }
    }

    @Override
    public void getListSuccess(List<CampusNewsBean> list) {
        finishRefreshLayout(list);
    }

    @Override
    public void getListFail(String message) {
        finishRefreshLayout(new ArrayList<>());
        // This runs after finishRefreshLayout, because decrementing first would make a failed page
        // 2 look like page 1 and clear the list. For example, a failed load of page 3 leaves two
        // pages shown and pageIndex at 2, so the next load-more asks for page 3 again. A failed
        // page 1 empties the list.
        if (pageIndex > 1) pageIndex--;
    }

    @Override
    public void getCategory_listSuccess(List<Category_listBean> list) {

    }

    /**
     * Stops both the load-more and refresh indicators, whichever one started the request. A null
     * list adds nothing, but on page 1 the list is still cleared.
     */
    private void finishRefreshLayout(List<CampusNewsBean> list) {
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
            mSmartRefreshLayout.finishLoadMore();
            mSmartRefreshLayout.finishRefresh();
        }
    }
}
