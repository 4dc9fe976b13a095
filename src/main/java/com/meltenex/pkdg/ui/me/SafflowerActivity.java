/*
 * Shows a baby's flower totals and a grouped task list, and turns taps on tasks into navigation or
 * a sign-in request. init wires the recycler to an adapter that receives mList, and each onResume
 * asks the presenter for fresh info. getInfoSuccess rebuilds mList into at most two groups, today
 * first and novice second, then showStateLayout refreshes the adapter and shows either the content
 * or the empty view. Sign-in results come back through signUpSuccess or signUpFail, and both open
 * the sign-in page once their tip closes.
 */
package com.meltenex.pkdg.ui.me;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.me.SafflowerBean;
import com.meltenex.pkdg.bean.result.me.SafflowerTaskBean;
import com.meltenex.pkdg.bean.result.me.SafflowerTaskTitleBean;
import com.meltenex.pkdg.mvp.BaseMvpActivity;
import com.meltenex.pkdg.mvp.CreatePresenter;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.ui.campus_news.CampusNewsActivity;
import com.meltenex.pkdg.ui.me.adapter.SafflowerTaskAdapter;
import com.meltenex.pkdg.ui.me.pv.presenter.SafflowerPresenter;
import com.meltenex.pkdg.ui.me.pv.view.SafflowerView;
import com.meltenex.pkdg.ui.trend.BabyTrendAddActivity;
import com.meltenex.pkdg.ui.trend.ClassTrendActivity;
import com.meltenex.pkdg.ui.work.BabyWorkActivity;
import com.meltenex.pkdg.util.custom.GlideUtil;
import com.meltenex.pkdg.util.dialog.v3.TipDialog;
import com.meltenex.pkdg.util.dialog.v3.WaitDialog;
import com.meltenex.pkdg.util.dialog.v3.listener.VOnDismissListener;
import com.gyf.immersionbar.ImmersionBar;
import com.meltenex.pkdg.widget.groupadapter.GroupedRecyclerViewAdapter;
import com.meltenex.pkdg.widget.groupadapter.holder.BaseViewHolder;
import com.meltenex.pkdg.widget.rhelper.ShapedImageView;
import com.meltenex.pkdg.widget.state_layout.StatefulLayout;

import java.util.ArrayList;
import java.util.List;

@CreatePresenter(presenter = SafflowerPresenter.class)
public class SafflowerActivity extends BaseMvpActivity<SafflowerPresenter> implements SafflowerView {

    @BindView(R.id.common_title)
    TextView mTvTitle;

    @BindView(R.id.common_right)
    TextView mTvRight;

    @BindView(R.id.iv_safflower_baby_icon)
    ShapedImageView mIvBabyIcon;

    @BindView(R.id.tv_safflower_total_safflower)
    TextView mTvTotalSafflower;

    @BindView(R.id.tv_safflower_parent_safflower)
    TextView mTvParentSafflower;

    @BindView(R.id.tv_safflower_contribution)
    TextView mTvContribution;

    @BindView(R.id.rv_safflower)
    RecyclerView mRecyclerView;

    @BindView(R.id.sfl_safflower)
    StatefulLayout mStatefulLayout;

    private SafflowerPresenter mSafflowerPresenter;

    private SafflowerTaskAdapter mAdapter;

    /**
     * Cleared and refilled in place and never reassigned; init hands this same reference to the
     * adapter, and click handling indexes into it.
     */
    private List<SafflowerTaskTitleBean> mList = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_safflower;
    }

    @Override
    protected void initImmersionBar() {
        // The comment below asks for a status bar colour whenever fitsSystemWindows is used, which
        // statusBarColor supplies.
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(false, 0.2f)
                .fitsSystemWindows(true)    //使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.colorPrimary)
                .navigationBarColor(R.color.white)
                .init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips the request while the presenter is still unset. Once it is set, every return to
        // this screen refetches the info, so task states reflect work done on the pages the tasks
        // open.
        if (mSafflowerPresenter != null) {
            mSafflowerPresenter.getInfo();
        }
    }

    @Override
    public void init() {
        mSafflowerPresenter = getPresenter();
        // Loading stays visible until getInfoSuccess or getInfoFail reaches showStateLayout.
        mStatefulLayout.showLoading();
        mTvTitle.setText("小红花");
        mTvRight.setText("规则");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SafflowerTaskAdapter(this, mList);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
                SafflowerTaskBean childBean;
                // Both bounds are checked so that a tap against a stale position is ignored; e.g.
                // group 1 when only the today group exists does nothing.
                if (mList.size() > groupPosition && mList.get(groupPosition).getTaskList().size() > childPosition) {
                    childBean = mList.get(groupPosition).getTaskList().get(childPosition);
                    jumpActivity(childBean);
                }
            }
        });
    }

    /**
     * Maps a task's type string to an action. Types not listed, such as "6", leave intent null, so
     * the tap does nothing.
     */
    private void jumpActivity(SafflowerTaskBean taskBean) {
        Intent intent = null;
        String type = taskBean.getType();
        if ("1".equals(type)) {//签到
            // Status "1" sends a sign-in request through the presenter instead of navigating; any
            // other status opens the sign-in page directly.
            if ("1".equals(taskBean.getStatus())) {
                WaitDialog.show(this, "正在签到...");
                mSafflowerPresenter.signUp();
            } else {
                intent = new Intent(this, MeSignUpActivity.class);
            }
        } else if ("2".equals(type)
                || "3".equals(type)) {//写评语  发小宝花
            intent = new Intent(this, BabyTrendAddActivity.class);
        } else if ("4".equals(type)) {//写作业
            intent = new Intent(this, BabyWorkActivity.class);
        } else if ("5".equals(type)) {//写班级动态
            intent = new Intent(this, ClassTrendActivity.class);
        } else if ("7".equals(type)) {//写校园报道
            intent = new Intent(this, CampusNewsActivity.class);
        } else if ("8".equals(type)) {//完善信息
            intent = new Intent(this, UserInfoActivity.class);
        } else if ("9".equals(type)) {//邀请家人
            intent = new Intent(this, RelativesActivity.class);
        }

        // Only the sign-in-request path and unlisted types reach here with intent still null.
        if (intent != null) {
            startActivity(intent);
        }
    }

    @OnClick({R.id.common_back, R.id.common_right})
    public void viewOnclick(View view) {
        switch (view.getId()) {
            case R.id.common_back:
                finish();
                break;
            case R.id.common_right:
                Intent intent = new Intent(this, MeRuleActivity.class);
                // MeRuleActivity receives the rule page address and title as extras.
                intent.putExtra("rule_web_url", "http://app.example/web/#/rule_redflower");
                intent.putExtra("rule_web_title", "小红花规则");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void getInfoSuccess(SafflowerBean safflowerBean) {
        // Falls back to the default baby icon resource for the photo.
        GlideUtil.showImgImageViewNotNull(this, safflowerBean.getBaby_photo(), mIvBabyIcon, R.mipmap.ic_b_default_big_icon);

        // Clearing first means a response with both arrays null or empty leaves no groups, yet
        // content is still shown rather than the empty view.
        mList.clear();
        if (safflowerBean.getToday_arr() != null && safflowerBean.getToday_arr().size() > 0) {
            SafflowerTaskTitleBean todayTaskTitleBean = new SafflowerTaskTitleBean();
            todayTaskTitleBean.setTitle("今日任务");
            todayTaskTitleBean.setTaskList(safflowerBean.getToday_arr());
            mList.add(todayTaskTitleBean);
        }
        // Group order is fixed, so index 0 is the novice group whenever today's array is empty.
        if (safflowerBean.getNovice_arr() != null && safflowerBean.getNovice_arr().size() > 0) {
            SafflowerTaskTitleBean noviceTaskTitleBean = new SafflowerTaskTitleBean();
            noviceTaskTitleBean.setTitle("新手任务");
            noviceTaskTitleBean.setTaskList(safflowerBean.getNovice_arr());
            mList.add(noviceTaskTitleBean);
        }

        // The three totals are displayed as the bean returns them.
        mTvContribution.setText(safflowerBean.getContribution());
        mTvParentSafflower.setText(safflowerBean.getParent_safflower());
        mTvTotalSafflower.setText(safflowerBean.getTotal_safflower());
        showStateLayout(true, "");
    }

    @Override
    public void getInfoFail(String msg) {
        // The list is not cleared here, so notifyDataSetChanged redraws the previous groups behind
        // the empty view, which shows msg.
        showStateLayout(false, msg);
    }

    @Override
    public void signUpSuccess(Response<Object> response) {
        // The sign-in page opens only after the success tip is dismissed, not while it is showing.
        TipDialog.show(this, response.getMsg(), TipDialog.TYPE.SUCCESS).setOnDismissListener(new VOnDismissListener() {
            @Override
            public void onDismiss() {
                startActivity(new Intent(SafflowerActivity.this, MeSignUpActivity.class));
            }
        });
    }

    @Override
    public void signUpFail(String msg) {
        // Failure still leads to the sign-in page after the warning tip closes, the same as
        // success.
        TipDialog.show(this, msg, TipDialog.TYPE.WARNING).setOnDismissListener(new VOnDismissListener() {
            @Override
            public void onDismiss() {
                startActivity(new Intent(SafflowerActivity.this, MeSignUpActivity.class));
            }
        });
    }


    /**
     * Both refreshes are null-guarded, so a call before init or after unbinding does nothing.
     * Success shows the content and failure shows the empty view with msg.
     */
    private void showStateLayout(boolean success, String msg) {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        if (mStatefulLayout != null) {
            if (success) {
                mStatefulLayout.showContent();
            } else {
                mStatefulLayout.showEmpty(msg);
            }
        }
    }
}
