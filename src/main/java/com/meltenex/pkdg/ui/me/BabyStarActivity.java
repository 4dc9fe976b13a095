/*
 * Shows the baby star ranking for one month: the child's photo, a rank message and a list of
 * ranked users. The month is held as a year-month string in mSafflower_date and starts at the
 * current month. init and the time picker each set it, show the loading state and ask the
 * presenter for that month. Replies arrive through getSuccess, which replaces the list, or through
 * dialogErrorMsg. Both end in showStateLayout, which refreshes the adapter and switches the
 * stateful layout to content, or to an empty state that carries the error message.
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

import com.xuexiang.xutil.data.DateUtils;
import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.me.BabyStarBean;
import com.meltenex.pkdg.bean.result.me.BabyStarUserBean;
import com.meltenex.pkdg.common.Constant;
import com.meltenex.pkdg.mvp.BaseMvpActivity;
import com.meltenex.pkdg.mvp.CreatePresenter;
import com.meltenex.pkdg.ui.me.adapter.BabyStarAdapter;
import com.meltenex.pkdg.ui.me.pv.presenter.BabyStarPresenter;
import com.meltenex.pkdg.ui.me.pv.view.BabyStarView;
import com.meltenex.pkdg.util.custom.GlideUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.meltenex.pkdg.widget.picker.dialog.PickerDialog;
import com.meltenex.pkdg.widget.picker.picker.TimePicker;
import com.meltenex.pkdg.widget.rhelper.ShapedImageView;
import com.meltenex.pkdg.widget.state_layout.StatefulLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 宝贝之星
 */
@CreatePresenter(presenter = {BabyStarPresenter.class})
public class BabyStarActivity extends BaseMvpActivity<BabyStarPresenter> implements BabyStarView {

    private List<BabyStarUserBean> mList = new ArrayList<>();
    private BabyStarAdapter mAdapter;
    // Holds the year-month string of the month currently shown and requested. The same value is
    // displayed in mTvTime.
    private String mSafflower_date = "";
    private BabyStarPresenter mBabyStarPresenter;
    // Formats to year and month only, so any day within a month gives the same query string. init
    // and the picker callback both use it.
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM");

    @BindView(R.id.common_title)
    TextView mTvTitle;
    @BindView(R.id.common_right)
    TextView mTvRight;
    @BindView(R.id.iv_baby_star_baby_icon)
    ShapedImageView mIvBabyIcon;
    @BindView(R.id.tv_baby_star_baby_rank_msg)
    TextView mTvBabyRankMsg;
    @BindView(R.id.tv_baby_star_time)
    TextView mTvTime;

    @BindView(R.id.rv_baby_star)
    RecyclerView mRecyclerView;

    @BindView(R.id.sfl_baby_star)
    StatefulLayout mStatefulLayout;

    @Override
    protected int getContentView() {
        return R.layout.activity_baby_star;
    }

    // Colours the status bar with the primary colour and light icons, and fits the content within
    // the system windows.
    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(false, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.colorPrimary)
                .navigationBarColor(R.color.white)
                .init();
    }

    @Override
    public void init() {
        mStatefulLayout.showLoading();
        mBabyStarPresenter = getPresenter();
        mTvTitle.setText("宝贝之星");
        mTvRight.setText("规则");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BabyStarAdapter(R.layout.baby_star_item, mList);
        mAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.baby_attend_empty, null));
        mRecyclerView.setAdapter(mAdapter);

        mSafflower_date = DateUtils.date2String(DateUtils.getNowDate(), mSimpleDateFormat);
        mTvTime.setText(mSafflower_date);

        // The first request is sent during init. The stateful layout stays in its loading state
        // until getSuccess or dialogErrorMsg runs.
        mBabyStarPresenter.getInfo(mSafflower_date);
    }

    @OnClick({R.id.common_back, R.id.common_right, R.id.bt_baby_star_invite, R.id.tv_baby_star_time})
    public void viewOnclick(View view) {
        switch (view.getId()) {
            case R.id.common_back:
                finish();
                break;
            // The URL and title extras use the same keys that MeRuleActivity reads in its init.
            case R.id.common_right:
                Intent intent = new Intent(this, MeRuleActivity.class);
                intent.putExtra("rule_web_url", "http://app.example/web/#/rule_babystar");
                intent.putExtra("rule_web_title", "宝贝之星规则");
                startActivity(intent);
                break;
            case R.id.bt_baby_star_invite:
                startActivity(new Intent(BabyStarActivity.this, RelativesActivity.class));
                break;
            case R.id.tv_baby_star_time:
                showTimeDialog();
                break;
        }
    }

    // Offers dates from Constant.TimeStart up to now, with now preselected. A chosen date is
    // reduced to its year-month, displayed, and requested again with the loading state shown.
    private void showTimeDialog() {
        //时间选择器
        TimePicker mTimePicker = new TimePicker.Builder(this, 3, new TimePicker.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(TimePicker picker, Date date) {
                mSafflower_date = mSimpleDateFormat.format(date);
                mTvTime.setText(mSafflower_date);
                mStatefulLayout.showLoading();
                mBabyStarPresenter.getInfo(mSafflower_date);
            }
        }).setRangDate(Constant.TimeStart, DateUtils.getNowMills()
        ).setSelectedDate(DateUtils.getNowMills()).create();
        ((PickerDialog) mTimePicker.dialog()).getTitleView().setText("请选择时间");
        mTimePicker.show();
    }

    // Assumes data.getList() is non-null, since addAll on null throws NullPointerException. The
    // previous month's rows are dropped before the new ones are added.
    @Override
    public void getSuccess(BabyStarBean data) {
        mList.clear();
        mList.addAll(data.getList());
        mTvBabyRankMsg.setText(data.getRank_msg());
        GlideUtil.showImgImageViewNotNull(this, data.getBaby_photo(), mIvBabyIcon, R.mipmap.ic_b_default_big_icon);
        showStateLayout(true, "");
    }

    // On failure, mList is left as it was. Only the stateful layout changes, to its empty state
    // showing the message.
    @Override
    public void dialogErrorMsg(String msg, String action, String extra) {
        showStateLayout(false, msg);
    }

    // Notifies the adapter in both cases, so the list matches mList before the layout switches.
    private void showStateLayout(boolean isContent, String errMSg) {
        if (null != mAdapter) {
            mAdapter.notifyDataSetChanged();
        }

        if (null != mStatefulLayout) {
            if (isContent) {
                mStatefulLayout.showContent();
            } else {
                mStatefulLayout.showEmpty(errMSg);
            }
        }
    }
}
