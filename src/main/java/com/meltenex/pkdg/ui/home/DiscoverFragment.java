/*
 * Shows the discover home screen: a grid of grouped recommendations and a four-column menu of
 * types, each leading to a detail or list screen. init sets the state layout to loading and wires
 * both RecyclerViews to adapters over mListRec and mListMenu. It then asks DiscoverPresenter for
 * the menu and the recommendations. The presenter answers through the DiscoverView callbacks,
 * which refill those lists in place and notify the adapters; the click handlers read the same
 * lists by position. Only the menu callbacks switch the layout from loading to content, so the
 * screen shows loading until the menu request ends.
 */
package com.meltenex.pkdg.ui.home;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.discover.DiscoverReItemBean;
import com.meltenex.pkdg.bean.result.discover.DiscoverReTypeBean;
import com.meltenex.pkdg.bean.result.discover.DiscoverTypeBean;
import com.meltenex.pkdg.mvp.BaseMvpFragment;
import com.meltenex.pkdg.mvp.CreatePresenter;
import com.meltenex.pkdg.ui.discover.DiscoverInfoActivity;
import com.meltenex.pkdg.ui.discover.DiscoverListActivity;
import com.meltenex.pkdg.ui.discover.adapter.DiscoverMenuAdapter;
import com.meltenex.pkdg.ui.discover.adapter.DiscoverRecommendAdapter;
import com.meltenex.pkdg.ui.discover.pv.presenter.DiscoverPresenter;
import com.meltenex.pkdg.ui.discover.pv.view.DiscoverView;
import com.meltenex.pkdg.widget.brvah.BaseQuickAdapter;
import com.meltenex.pkdg.widget.groupadapter.GroupedRecyclerViewAdapter;
import com.meltenex.pkdg.widget.groupadapter.holder.BaseViewHolder;
import com.meltenex.pkdg.widget.groupadapter.layout_manage.GroupedGridLayoutManager;
import com.meltenex.pkdg.widget.state_layout.StatefulLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页-发现
 */
@CreatePresenter(presenter = {DiscoverPresenter.class})
public class DiscoverFragment extends BaseMvpFragment<DiscoverPresenter> implements DiscoverView {

    @BindView(R.id.rv_discover_re)
    RecyclerView mRvRec;
    @BindView(R.id.rv_discover_menu)
    RecyclerView mRvMenu;

    @BindView(R.id.sfl_discover)
    StatefulLayout mStatefulLayout;

    // Taken from getPresenter() in init, before either request is sent.
    private DiscoverPresenter mDiscoverPresenter;

    private DiscoverRecommendAdapter mAdapterRec;
    private DiscoverMenuAdapter mAdapterMennu;

    // Backing lists handed to the adapters. The refresh methods clear and refill them rather than
    // replace them, and every click handler checks positions against them.
    private List<DiscoverReTypeBean> mListRec = new ArrayList<>();
    private List<DiscoverTypeBean> mListMenu = new ArrayList<>();

    public DiscoverFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_discover;
    }

    @Override
    protected void init() {
        mStatefulLayout.showLoading();
        //获取presenter
        mDiscoverPresenter = getPresenter();
        //推荐列表
        mAdapterRec = new DiscoverRecommendAdapter(getActivity(), mListRec);
        // Two spans per row. Children of a group whose type_id is "10000" get both spans and fill
        // a row each; other groups fall back to the manager's default span. For example, if the
        // first group has type "10000", getChildSpanSize(0, k) returns 2 for every k.
        GroupedGridLayoutManager gridLayoutManager = new GroupedGridLayoutManager(getActivity(), 2,
                mAdapterRec) {
            @Override
            public int getChildSpanSize(int groupPosition, int childPosition) {
                // A group position past the end of mListRec also falls back to the default span.
                if (mListRec.size() > groupPosition) {
                    DiscoverReTypeBean bean = mListRec.get(groupPosition);
                    if ("10000".equals(bean.getType_id())) {
                        return 2;
                    } else {
                        return super.getChildSpanSize(groupPosition, childPosition);
                    }
                } else {
                    return super.getChildSpanSize(groupPosition, childPosition);
                }
            }
        };
        mRvRec.setLayoutManager(gridLayoutManager);
        mRvRec.setAdapter(mAdapterRec);
        mAdapterRec.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder,
                                     int groupPosition, int childPosition) {
                //跳入推荐详情
                if (mListRec.size() > groupPosition) {
                    // Both the group index and the child index are checked, so a position outside
                    // the current data starts nothing.
                    if (mListRec.get(groupPosition).getDiscover_list().size() > childPosition) {
                        DiscoverReItemBean bean = mListRec.get(groupPosition).getDiscover_list().get(childPosition);
                        Intent intent = new Intent(getActivity(), DiscoverInfoActivity.class);
                        // The detail screen gets two extras: a web URL with the item id appended
                        // to its query, and the raw id under info_id.
                        intent.putExtra("web_url", "http://host.example/web/#/discover?id=" + bean.getId());
                        intent.putExtra("info_id", bean.getId());
                        startActivity(intent);
                    }
                }
            }
        });
        mAdapterRec.setOnHeaderClickListener(new GroupedRecyclerViewAdapter.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition) {
                if (mListRec.size() > groupPosition) {
                    DiscoverReTypeBean typeBean = mListRec.get(groupPosition);
                    Intent intent = new Intent(getActivity(), DiscoverListActivity.class);
                    // A group header opens the full list for that recommendation type, passing its
                    // type_name and type_id.
                    intent.putExtra("type_name",
                            typeBean.getType_name());
                    intent.putExtra("type_id",
                            typeBean.getType_id());
                    startActivity(intent);
                }
            }
        });
        //4列
        mRvMenu.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mAdapterMennu = new DiscoverMenuAdapter(R.layout.home_menu_item, mListMenu);
        mRvMenu.setAdapter(mAdapterMennu);
        mAdapterMennu.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mListMenu.size() > position) {
                    DiscoverTypeBean bean = mListMenu.get(position);
                    Intent intent = new Intent(getActivity(), DiscoverListActivity.class);
                    intent.putExtra("type_name",
                            bean.getType_name());
                    // Menu entries pass their own id as type_id, whereas recommendation headers
                    // pass getType_id().
                    intent.putExtra("type_id",
                            bean.getId());
                    startActivity(intent);
                }
            }
        });
        //接口读取
        mDiscoverPresenter.getTypeList();
        // Menu and recommendations are requested back to back. Their replies can arrive in either
        // order, and each callback only touches its own list.
        mDiscoverPresenter.getRecommendList();
    }

    @Override
    public void getReSuccess(List<DiscoverReTypeBean> list) {
        // Leaves the state layout unchanged, so a recommendation reply alone keeps the loading
        // view up.
        refreshRecData(list);
    }

    @Override
    public void getMenuFail(String value) {
        // A failed menu is shown as an empty menu and the error text is ignored. Content is still
        // shown, so the page does not stay on loading.
        refreshMenuData(new ArrayList<DiscoverTypeBean>());
        showStateLayout();
    }

    @Override
    public void getMenuSuccess(List<DiscoverTypeBean> list) {
        refreshMenuData(list);
        showStateLayout();
    }

    /**
     * 刷新菜单
     */
    private void refreshMenuData(List<DiscoverTypeBean> list) {
        // clear runs before the null check on the incoming list, so a null list leaves the menu
        // empty instead of keeping old entries.
        if (mListMenu == null) {
            return;
        }
        mListMenu.clear();
        if (list != null) {
            mListMenu.addAll(list);
        }
        if (mAdapterMennu != null) {
            mAdapterMennu.notifyDataSetChanged();
        }
    }

    /**
     * 刷新推荐
     */
    private void refreshRecData(List<DiscoverReTypeBean> list) {
        // Works like refreshMenuData: old entries are always cleared, so a null list empties the
        // recommendations.
        if (mListRec == null) {
            return;
        }
        mListRec.clear();
        if (list != null) {
            mListRec.addAll(list);
        }
        if (mAdapterRec != null) {
            mAdapterRec.notifyDataSetChanged();
        }
    }

    /**
     * 显示StateLayout
     */
    private void showStateLayout() {
        // mStatefulLayout is set to null when the view binding is cleared, so a late reply skips
        // this step.
        if (mStatefulLayout != null) {
            mStatefulLayout.showContent();
        }
    }
}
