/*
 * Shows one paged, pull-to-refresh list of baby-deliver records filtered by the deliver_status
 * passed to getInstance, and lets the user agree to or refuse an entry. A refresh resets pageIndex
 * to 1 and a load-more advances it, and both ask BabyDeliverPresenter for that page. Its callbacks
 * go through refreshLayout, which replaces the list on page 1 and appends on later pages. Agree
 * and refuse go through a dialog to BabyDeliverOperatePresenter, and a successful operation starts
 * a new refresh. mList is the adapter's backing list, so it is changed in place and never
 * reassigned.
 */
package com.meltenex.pkdg.ui.baby_deliver.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.xuexiang.xutil.display.ScreenUtils;
import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.baby_deliver.BabyDeliverBean;
import com.meltenex.pkdg.mvp.BaseMvpFragment;
import com.meltenex.pkdg.mvp.CreatePresenter;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.ui.baby_deliver.BabyDeliverInfoActivity;
import com.meltenex.pkdg.ui.baby_deliver.adapter.BabyDeliverAdapter;
import com.meltenex.pkdg.ui.baby_deliver.pv.presenter.BabyDeliverOperatePresenter;
import com.meltenex.pkdg.ui.baby_deliver.pv.presenter.BabyDeliverPresenter;
import com.meltenex.pkdg.ui.baby_deliver.pv.view.BabyDeliverOperateView;
import com.meltenex.pkdg.ui.baby_deliver.pv.view.BabyDeliverView;
import com.meltenex.pkdg.util.custom.str.StringUtils;
import com.meltenex.pkdg.util.dialog.circledialog.CircleDialog;
import com.meltenex.pkdg.util.dialog.circledialog.view.listener.OnInputClickListener;
import com.meltenex.pkdg.util.dialog.v3.MessageDialog;
import com.meltenex.pkdg.util.dialog.v3.TipDialog;
import com.meltenex.pkdg.util.dialog.v3.WaitDialog;
import com.meltenex.pkdg.util.dialog.v3.base.VBaseDialog;
import com.meltenex.pkdg.util.dialog.v3.listener.VOnDialogButtonClickListener;
import com.meltenex.pkdg.widget.brvah.BaseQuickAdapter;
import com.meltenex.pkdg.widget.smart_layout.SmartRefreshLayout;
import com.meltenex.pkdg.widget.smart_layout.api.RefreshLayout;
import com.meltenex.pkdg.widget.smart_layout.listener.OnRefreshLoadMoreListener;
import com.meltenex.pkdg.widget.smartshow.SmartToast;

import java.util.ArrayList;
import java.util.List;

@CreatePresenter(presenter = {BabyDeliverPresenter.class, BabyDeliverOperatePresenter.class})
public class BabyDeliverFragment extends BaseMvpFragment<BabyDeliverPresenter> implements BabyDeliverView, BabyDeliverOperateView {
    @BindView(R.id.rv_common_refresh)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl_common_refresh)
    SmartRefreshLayout mSmartRefreshLayout;

    private List<BabyDeliverBean> mList;
    private BabyDeliverAdapter mAdapter;
    private BabyDeliverPresenter mBabyDeliverPresenter;
    private BabyDeliverOperatePresenter mBabyDeliverOperatePresenter;
    private String mDeliver_status;
    // 1-based page number sent with the list request; refresh resets it, load-more advances it,
    // and a failed later page rolls it back.
    private int pageIndex = 1;

    public BabyDeliverFragment() {
        mList = new ArrayList<>();
    }

    // init reads the filter from these arguments through getArguments(), so the fragment must be
    // created here or be given an equivalent Bundle.
    public static BabyDeliverFragment getInstance(String deliver_status) {
        BabyDeliverFragment fragment = new BabyDeliverFragment();
        Bundle bundle = new Bundle();
        bundle.putString("deliver_status", deliver_status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the screen starts a refresh, which goes back to page 1 through
        // onRefresh; the null check skips this when the layout field is unset.
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.autoRefresh();
        }
    }

    @Override
    protected void init() {
        mDeliver_status = getArguments().getString("deliver_status", "");
        // Index 0 and index 1 are read as the list presenter and the operate presenter, matching
        // the order of the classes in the @CreatePresenter annotation.
        mBabyDeliverPresenter = getPresenterProviders().getPresenter(0);
        mBabyDeliverOperatePresenter = getPresenterProviders().getPresenter(1);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new BabyDeliverAdapter(R.layout.baby_deliver_item, mList);
        mAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.common_empty_view, null));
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
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores a position past the current list, since a refresh can clear or shorten
                // the list between layout and tap.
                if (mList.size() > position) {
                    BabyDeliverBean item = mList.get(position);
                    switch (view.getId()) {
                        case R.id.baby_deliver_item_agree:
                            showMessageDialog(item.getId());
                            break;
                        case R.id.baby_deliver_item_refuse:
                            showRefuseDialog(item.getId());
                            break;
                    }
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mList.size() > position) {
                    Intent intent = new Intent(getActivity(), BabyDeliverInfoActivity.class);
                    intent.putExtra("d_id", mList.get(position).getId());
                    startActivity(intent);
                }
            }
        });
    }

    // Opens a non-cancelable input dialog at the bottom of the screen for a refusal reason; only
    // the positive button sends a request.
    private void showRefuseDialog(String id) {
        new CircleDialog.Builder()
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setTitle("请输入拒绝理由")
                .setInputHint("请输入拒绝理由")
                .setInputText("")
                .setInputHeight(150)
                .setInputEmoji(true)
                .setInputCounter(100)
                .setRadius(1)
                .setGravity(Gravity.BOTTOM)
                .setWidth(ScreenUtils.getScreenWidth())
                .setNegative("取消", null)
                .setPositiveInput("确定", new OnInputClickListener() {
                    @Override
                    public boolean onClick(String text, View v) {
                        // A blank reason only shows a warning and returns false; a non-blank one
                        // shows the wait dialog and sends status "2" with the reason for this
                        // record id.
                        if (StringUtils.isBlank(text)) {
                            SmartToast.warning("请输入");
                            return false;
                        }
                        WaitDialog.show(getActivity(), "正在请求...");
                        mBabyDeliverOperatePresenter.updateData(id, "2", text);
                        return true;
                    }
                })
                .show(getChildFragmentManager());
    }

    private void showMessageDialog(String id) {
        MessageDialog.show(getActivity(), "提示", "是否确定同意", "确定", "取消")
                .setOnOkButtonClickListener(new VOnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(VBaseDialog v, View view) {
                        WaitDialog.show(getActivity(), "正在请求...");
                        // Agreeing sends status "1" with an empty reason; the result arrives in
                        // operateSuccess or operateFail.
                        mBabyDeliverOperatePresenter.updateData(id, "1", "");
                        return false;
                    }
                });
    }

    private void getListByPresenter() {
        // The page number is sent as a string, so pageIndex 3 becomes "3".
        if (mBabyDeliverPresenter != null)
            mBabyDeliverPresenter.getList(pageIndex + "", mDeliver_status);
    }

    @Override
    public void getListSuccess(List<BabyDeliverBean> beans) {
        refreshLayout(beans);
    }

    @Override
    public void getListFail(String errorMsg) {
        // A failure still ends the refresh or load-more animation; an empty list is passed, so a
        // failed page 1 leaves the list cleared and the adapter's empty view showing.
        refreshLayout(new ArrayList<BabyDeliverBean>());
        // Rolls the page back so the next load-more asks for it again: a failure on page 3 leaves
        // pageIndex at 2, and the following load-more retries page 3. A failure on page 1 keeps
        // pageIndex at 1.
        if (pageIndex > 1) {
            pageIndex--;
        }
    }

    private void refreshLayout(List<BabyDeliverBean> list) {
        if (mList == null) {
            return;
        }
        // Page 1 replaces the contents and any later page appends to them: with 10 rows from page
        // 1, a page 2 of 10 rows leaves 20 rows.
        if (pageIndex == 1) {
            mList.clear();
        }
        if (null != list) {
            mList.addAll(list);
        }
        if (null != mAdapter) {
            mAdapter.notifyDataSetChanged();
        }
        if (null != mSmartRefreshLayout) {
            // Both finish calls run because the same callback serves refresh and load-more, and
            // this code does not track which one started.
            mSmartRefreshLayout.finishLoadMore();
            mSmartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void operateSuccess(Response<Object> response) {
        // Reloads from page 1 so the list reflects the operation just made.
        mSmartRefreshLayout.autoRefresh();
        TipDialog.show(getActivity(), response.getMsg(), TipDialog.TYPE.SUCCESS);
    }

    @Override
    public void operateFail(String errorMsg) {
        TipDialog.show(getActivity(), errorMsg, TipDialog.TYPE.ERROR);
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_refresh_rv;
    }
}
