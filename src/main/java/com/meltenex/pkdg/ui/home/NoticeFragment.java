/*
 * Shows a paged, pull-to-refresh list of notices filtered by a type code, and opens a notice in a
 * web screen when tapped. The refresh listener resets pageIndex to 1 and load-more increments it.
 * Both ask the presenter, which answers through getListSuccess or getListFail, and
 * finishRefreshLayout merges the page into mList and ends the spinner. Picking a new type in the
 * bottom dialog sets mNoticeType and calls autoRefresh, as does every onResume after init, so the
 * list reloads from page 1 with the current filter.
 */
package com.meltenex.pkdg.ui.home;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xuexiang.xutil.data.SPUtils;
import com.xuexiang.xutil.display.ScreenUtils;
import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.notice.NoticeListBean;
import com.meltenex.pkdg.mvp.BaseMvpFragment;
import com.meltenex.pkdg.mvp.CreatePresenter;
import com.meltenex.pkdg.ui.bb_notice.adapter.NoticeListAdapter;
import com.meltenex.pkdg.ui.bb_notice.pv.presenter.NoticeListPresenter;
import com.meltenex.pkdg.ui.bb_notice.pv.view.NoticeListView;
import com.meltenex.pkdg.ui.common_web.CommonWebActivity;
import com.meltenex.pkdg.util.custom.select_dialog.SingleSelectBottomDialog;
import com.meltenex.pkdg.util.custom.select_dialog.SingleSelectBottomDialogListener;
import com.meltenex.pkdg.util.custom.select_dialog.SingleSelectDataBean;
import com.meltenex.pkdg.widget.brvah.BaseQuickAdapter;
import com.meltenex.pkdg.widget.smart_layout.SmartRefreshLayout;
import com.meltenex.pkdg.widget.smart_layout.api.RefreshLayout;
import com.meltenex.pkdg.widget.smart_layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

@CreatePresenter(presenter = NoticeListPresenter.class)
public class NoticeFragment extends BaseMvpFragment<NoticeListPresenter> implements NoticeListView {

    @BindView(R.id.tv_notice_title)
    TextView mTvTitle;
    @BindView(R.id.srl_common_refresh)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.rv_common_refresh)
    RecyclerView mRecyclerView;

    /**
     * The adapter holds this same list, so it is changed in place and never replaced.
     */
    private List<NoticeListBean> mList = new ArrayList<>();
    private NoticeListPresenter mNoticeListPresenter;
    private NoticeListAdapter mAdapter;
    /**
     * Starts at the code of the first option in mListType, so the dialog marks that option at
     * first.
     */
    private String mNoticeType = "0";
    /**
     * One-based number of the page last requested; getListFail steps it back when a later page
     * fails.
     */
    private int pageIndex = 1;
    private List<SingleSelectDataBean> mListType = new ArrayList<>();

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is set only in init, so resuming before that skips the refresh; afterwards
        // each resume reloads page 1.
        if (null != mSmartRefreshLayout && null != mNoticeListPresenter) {
            mSmartRefreshLayout.autoRefresh();
        }
    }

    @Override
    protected void init() {
        // Titles are shown in the dialog and on the header; codes are sent to the presenter as the
        // notice type.
        mListType.add(new SingleSelectDataBean("全部通知", "0"));
        mListType.add(new SingleSelectDataBean("普通通知", "1"));
        mListType.add(new SingleSelectDataBean("报名活动", "2"));
        mListType.add(new SingleSelectDataBean("投票通知", "3"));

        mNoticeListPresenter = getPresenter();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new NoticeListAdapter(R.layout.notice_list_item, mList);
        mAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.common_empty_view, null));
        mRecyclerView.setAdapter(mAdapter);

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request, so a failed load-more must undo it.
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
                // Skips positions past the end of mList.
                if (mList.size() > position) {
                    Intent intent = new Intent(getActivity(), CommonWebActivity.class);
                    NoticeListBean noticeBean = mList.get(position);
                    Log.e("noticeBean", "noticeBean" + noticeBean.getNotice_type());
                    String type = "";
                    // Maps the notice type to a share type: "1" to "3", "2" to "5", "3" to "4";
                    // any other value leaves an empty string.
                    if ("1".equals(noticeBean.getNotice_type())) {
                        //普通通知
                        type = "3";
                    } else if("2".equals(noticeBean.getNotice_type())){
                        //活动通知
                        type = "5";
                    } else if("3".equals(noticeBean.getNotice_type())){
                        //投票
                        type = "4";
                    }
                    // The page address carries the notice id, the notice's own type (not the
                    // mapped share type) and the saved user_id, which is empty if none was stored.
                    intent.putExtra("web_url", "http://app.example/web/#/notice?id=" + noticeBean.getId() + "&type=" + noticeBean.getNotice_type() + "&app=2"+"&user="+ SPUtils.getString(SPUtils.getDefaultSharedPreferences(), "user_id", ""));
                    intent.putExtra("share_type", type);
                    intent.putExtra("share_value", noticeBean.getId());
                    startActivity(intent);
                }
            }
        });
    }

    private void getListByPresenter() {
        if (null != mNoticeListPresenter) {
            // The page number is sent as a string, together with the selected type code.
            mNoticeListPresenter.getList(pageIndex + "", mNoticeType);
        }
    }

    @Override
    public void getListSuccess(List<NoticeListBean> mImgListBeanList) {
        finishRefreshLayout(mImgListBeanList);
    }

    @Override
    public void getListFail(String msg) {
        // A failure counts as an empty page: on page 1 it clears the list and shows the empty
        // view, and on later pages the rows already loaded stay.
        finishRefreshLayout(new ArrayList<NoticeListBean>());
        // Example: load-more moves pageIndex from 2 to 3, the request fails, and pageIndex returns
        // to 2, so the next load-more asks for page 3 again.
        if (pageIndex > 1) {
            pageIndex--;
        }
    }

    private void finishRefreshLayout(List<NoticeListBean> _list) {
        if (null == mList) return;
        // Page 1 replaces the rows and later pages append; for instance, refresh followed by one
        // load-more leaves page 1 rows followed by page 2 rows.
        if (pageIndex == 1) {
            mList.clear();
        }
        if (null != _list) {
            mList.addAll(_list);
        }
        if (null != mAdapter) {
            mAdapter.notifyDataSetChanged();
        }
        if (null != mSmartRefreshLayout) {
            // Both are finished because either gesture may have started this load.
            mSmartRefreshLayout.finishLoadMore();
            mSmartRefreshLayout.finishRefresh();
        }
    }

    @OnClick({R.id.rl_notice_title})
    public void viewOnclick(View view) {
        switch (view.getId()) {
            case R.id.rl_notice_title:
                showTypeSelectDialog();
                break;
            default:
                break;
        }
    }

    //选择通知类型
    private void showTypeSelectDialog() {
        // The sheet is one third of the screen high, and the current type code is passed so that
        // entry is highlighted.
        SingleSelectBottomDialog.create(getChildFragmentManager())
                .setCancelOutside(true)
                .setTag("single_notice_dialog")
                .setDimAmount(0.5f)
                .setHeight(ScreenUtils.getScreenHeight() * 1 / 3)
                .setSelectTitle("请选择通知类型")
                .setIsShowRightNext(true)
                .setList(mListType)
                .setItemTxtIsChangeColor(true)
                .setSetItemOnlyId(mNoticeType)
                .setSingleSelectBottomDialogListener(new SingleSelectBottomDialogListener() {
                    @Override
                    public void singleSelectItem(int position) {
                        if (mListType.size() > position) {
                            SingleSelectDataBean bean = mListType.get(position);
                            // Choosing the type already active does nothing, so no reload is
                            // started.
                            if (!mNoticeType.equals(bean.getCode())) {
                                mNoticeType = bean.getCode();
                                mTvTitle.setText(bean.getTitle());
                                if (null != mSmartRefreshLayout) {
                                    mSmartRefreshLayout.autoRefresh();
                                }
                            }
                        }
                    }
                })
                .show();
    }


    @Override
    public int getLayoutId() {
        // This layout must contain the title row, title text, list and refresh layout looked up by
        // the binding class.
        return R.layout.fragment_notice;
    }
}
