/*
 * Shows a list of staff loaded by the presenter and lets the user pick up to a maximum number of
 * them. It returns the picks as the activity result. init reads the incoming selection from the
 * intent and builds two ID sets from it: every selected user_id, and the ones flagged as default.
 * It then wires the list adapter and asks the presenter for data, and getDataSuccess or
 * getDataFail fill the list and switch the stateful layout. mListIntent holds the selection: list
 * taps, the bottom dialog's remove buttons and submitData all read or change it, and mSetSelectId
 * is kept in step so the adapter can mark rows.
 */
package com.meltenex.pkdg.ui.baby_attend;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.xuexiang.xutil.display.ScreenUtils;
import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.baby_attend.ApproverBean;
import com.meltenex.pkdg.bean.result.baby_attend.StaffSelectBean;
import com.meltenex.pkdg.mvp.BaseMvpActivity;
import com.meltenex.pkdg.mvp.CreatePresenter;
import com.meltenex.pkdg.ui.baby_attend.adapter.StaffSelectAdapter;
import com.meltenex.pkdg.ui.baby_attend.adapter.StaffSelectDialogAdapter;
import com.meltenex.pkdg.ui.baby_attend.pv.presenter.StaffSelectPresenter;
import com.meltenex.pkdg.ui.baby_attend.pv.view.StaffSelectView;
import com.meltenex.pkdg.util.custom.str.StringUtils;
import com.meltenex.pkdg.util.dialog.v3.TipDialog;
import com.meltenex.pkdg.util.dialog.yc.fragment.BaseDialogFragment;
import com.meltenex.pkdg.util.dialog.yc.fragment.BottomDialogFragment;
import com.meltenex.pkdg.widget.brvah.BaseQuickAdapter;
import com.meltenex.pkdg.widget.rhelper.RTextView;
import com.meltenex.pkdg.widget.state_layout.StatefulLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 人员选择列表
 */
@CreatePresenter(presenter = StaffSelectPresenter.class)
public class StaffSelectActivity extends BaseMvpActivity<StaffSelectPresenter> implements StaffSelectView {
    @BindView(R.id.common_title)
    TextView mTvTitle;

    @BindView(R.id.tv_staff_select_count)
    TextView mTvCount;
    @BindView(R.id.rv_staff_select)
    RecyclerView mRecyclerView;
    @BindView(R.id.sfl_staff_select)
    StatefulLayout mStatefulLayout;
    @BindView(R.id.rtv_tv_staff_select_submit)
    RTextView mTvSubmit;


    private StaffSelectAdapter mAdapter;

    private StaffSelectPresenter mStaffSelectPresenter;
    /**
     * Rows shown by the adapter; the adapter is built with this same instance, so it is refilled
     * in place with clear and addAll, never reassigned.
     */
    private List<StaffSelectBean> mList = new ArrayList<>();
    /**
     * Current selection in the order it was picked; this is what submitData returns under "list"
     * and what the bottom dialog edits directly.
     */
    private List<ApproverBean> mListIntent = new ArrayList<>();
    /**
     * user_ids of mListIntent, handed to the adapter to mark selected rows; after init it is only
     * mutated in place, so the adapter's reference stays current.
     */
    private Set<String> mSetSelectId = new HashSet<>();
    /**
     * user_ids whose is_default is "1" in the incoming list; taps on these rows in the main list
     * do not toggle them.
     */
    private Set<String> mSetSelectIdDefault = new HashSet<>();

    /**
     * Taken from the intent (-1 when absent) and echoed back unchanged in the result.
     */
    private int mIntentGroupPosition;
    private int mMaxNum = 20;

    @Override
    public void init() {
        // Loading stays visible until showStateLayout swaps in content or the empty state.
        mStatefulLayout.showLoading();
        this.mStaffSelectPresenter = getPresenter();
        mTvTitle.setText("教师列表");
        Intent intent = getIntent();
        mMaxNum = intent.getIntExtra("max_num", 20);
        mIntentGroupPosition = intent.getIntExtra("group_position", -1);
        // Null when the caller passed no "list" extra, handled on the next line.
        mListIntent = (List<ApproverBean>) intent.getSerializableExtra("list");
        if (mListIntent == null) mListIntent = new ArrayList<>();
        // This new set is assigned before the adapter is built below, so the adapter shares this
        // instance.
        mSetSelectId = Stream.of(mListIntent).map(approverBean -> approverBean.getUser_id()).collect(Collectors.toSet());
        mSetSelectIdDefault = Stream.of(mListIntent).filter(approverBean ->
                StringUtils.equals("1", approverBean.getIs_default()))
                .map(approverBean -> approverBean.getUser_id()).collect(Collectors.toSet());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new StaffSelectAdapter(R.layout.staff_select_employee_item, mList, mSetSelectId);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int i) {
                // Guards against a stale position after mList was refilled.
                if (mList.size() > i) {
                    StaffSelectBean bean = mList.get(i);
                    //默认id不能改变
                    if (!mSetSelectIdDefault.contains(bean.getUser_id())) {
                        // Deselecting removes the id from the set and every ApproverBean with that
                        // user_id from mListIntent, so duplicates are cleared too.
                        if (mSetSelectId.contains(bean.getUser_id())) {
                            mSetSelectId.remove(bean.getUser_id());
                            mListIntent.removeAll(Stream.of(mListIntent).filter(approverBean -> StringUtils.equals(approverBean.getUser_id(), bean.getUser_id())).collect(Collectors.toList()));
                        } else {
                            // The limit counts mListIntent, not the set. With mMaxNum 20 and 20
                            // already picked, the warning shows and the method returns before any
                            // redraw.
                            if (mMaxNum <= mListIntent.size()) {
                                TipDialog.show(StaffSelectActivity.this, "最多选择" + mMaxNum + "人", TipDialog.TYPE.WARNING);
                                return;
                            }
                            mSetSelectId.add(bean.getUser_id());
                            // Only photo, user_id and nickname are copied from the row into the
                            // new approver.
                            ApproverBean approverBean = new ApproverBean();
                            approverBean.setPhoto(bean.getPhoto());
                            approverBean.setUser_id(bean.getUser_id());
                            approverBean.setNickname(bean.getNick_name());
                            mListIntent.add(approverBean);
                        }
                    }
                }
                // Also runs for taps on default rows, which only redraws without changing
                // anything.
                mAdapter.notifyDataSetChanged();
                showBotTvData();
            }
        });
        // Sets the labels from the incoming selection before any data arrives.
        showBotTvData();
        mStaffSelectPresenter.getData();
    }

    /**
     * The dialog's remove button edits only mListIntent, so the id set is rebuilt from it here to
     * unmark rows in the main list.
     */
    private void refreshListAdapter() {
        mSetSelectId.clear();
        mSetSelectId.addAll(Stream.of(mListIntent).map(approverBean -> approverBean.getUser_id()).collect(Collectors.toSet()));
        mAdapter.notifyDataSetChanged();
    }

    /**
     * With mMaxNum 20: no selection gives "最多可选20人" and a plain "确定"; three selected gives "已选择3人"
     * and "确定(3/20)".
     */
    private void showBotTvData() {
        if (mListIntent.size() == 0) {
            mTvCount.setText("最多可选" + mMaxNum + "人");
            mTvSubmit.setText("确定");
        } else {
            mTvCount.setText("已选择" + mListIntent.size() + "人");
            mTvSubmit.setText("确定" + "(" + mListIntent.size() + "/" + mMaxNum + ")");
        }
    }

    @OnClick({R.id.tv_staff_select_count, R.id.rtv_tv_staff_select_submit, R.id.common_back})
    public void viewOnclick(View view) {
        switch (view.getId()) {
            case R.id.common_back:
                finish();
                break;
            case R.id.tv_staff_select_count:
                // The selected-people dialog opens only when at least one person is selected.
                if (mListIntent.size() > 0) {
                    showSelectDialog();
                }
                break;
            case R.id.rtv_tv_staff_select_submit:
                submitData();
                break;
        }
    }

    private void submitData() {
        Intent intent = new Intent();
        intent.putExtra("list", (Serializable) mListIntent);
        // group_position is returned with the list so the caller can place the result.
        intent.putExtra("group_position", mIntentGroupPosition);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void showSelectDialog() {
        BottomDialogFragment fragment = new BottomDialogFragment(BaseDialogFragment.Local.BOTTOM);
        fragment.setFragmentManager(getSupportFragmentManager());
        fragment.setViewListener(new BottomDialogFragment.ViewListener() {
                    @Override
                    public void bindView(View v) {
                        TextView tvTitle = v.findViewById(R.id.custom_bottom_dialog_rv_title);
                        tvTitle.setText("已选择人员");
                        RecyclerView recyclerView = v.findViewById(R.id.rv_custom_bottom_dialog_rv);
                        recyclerView.setLayoutManager(new LinearLayoutManager(StaffSelectActivity.this));
                        // The dialog adapter is given mListIntent itself, so removing at index i
                        // changes the real selection.
                        StaffSelectDialogAdapter adapter =
                                new StaffSelectDialogAdapter(R.layout.staff_select_dialog_item, mListIntent);

                        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int i) {
                                switch (view.getId()) {
                                    case R.id.rtv_tv_staff_select_remove:
                                        // After the removal, the dialog list, the bottom labels
                                        // and the main list's marks are all refreshed.
                                        if (mListIntent.size() > i) {
                                            mListIntent.remove(i);
                                        }
                                        quickAdapter.notifyDataSetChanged();
                                        showBotTvData();
                                        refreshListAdapter();
                                        break;
                                }
                            }
                        });
                        recyclerView.setAdapter(adapter);
                    }
                });
        fragment.setLayoutRes(R.layout.custom_bottom_dialog_rv);
        fragment.setDimAmount(0.5f);
        fragment.setTag("SelectBottomDialog");
        fragment.setCancelOutside(true);
        // Two thirds of the screen, e.g. 1920 px tall gives 1280 px.
        fragment.setHeight(ScreenUtils.getScreenHeight() * 2 / 3);
        fragment.show();
    }

    @Override
    public void getDataSuccess(List<StaffSelectBean> list) {
        mList.clear();
        // A null result leaves mList empty but still shows the content state.
        if (list != null) {
            mList.addAll(list);
        }
        showStateLayout(true, "");
    }

    @Override
    public void getDataFail(String errorMsg) {
        showStateLayout(false, errorMsg);
    }

    /**
     * On success the content is shown; on failure the empty state shows errorMsg. The adapter is
     * redrawn in both cases.
     */
    private void showStateLayout(boolean isSucess, String errorMsg) {
        if (mAdapter != null) mAdapter.notifyDataSetChanged();
        if (mStatefulLayout != null) {
            if (isSucess) mStatefulLayout.showContent();
            else mStatefulLayout.showEmpty(errorMsg);
        }
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_staff_select;
    }


}
