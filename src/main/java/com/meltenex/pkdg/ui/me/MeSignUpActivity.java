/*
 * Shows a sign-in screen. On init it puts the layout into a loading state, sets up a five-column
 * reward grid and the current month label, then asks the presenter for sign-in info. The presenter
 * answers through getInfoSuccess or getInfoFail. Success copies the two flower values and the
 * reward list into the shared mList, and turns the returned day strings into marked calendar dates
 * for the month captured at init. Both paths end in showStateLayout, which refreshes the grid and
 * switches the layout to content or to an empty message, while the back and rule buttons close the
 * screen or open MeRuleActivity.
 */
package com.meltenex.pkdg.ui.me;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xuexiang.xutil.data.DateUtils;
import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.me.MeSignUpBean;
import com.meltenex.pkdg.bean.result.me.MeSignUpRewardBean;
import com.meltenex.pkdg.mvp.BaseMvpActivity;
import com.meltenex.pkdg.mvp.CreatePresenter;
import com.meltenex.pkdg.ui.me.adapter.MeSignUpRewardAdapter;
import com.meltenex.pkdg.ui.me.pv.presenter.MeSignUpPresenter;
import com.meltenex.pkdg.ui.me.pv.view.MeSignUpView;
import com.gyf.immersionbar.ImmersionBar;
import com.meltenex.pkdg.widget.calendar.Calendar;
import com.meltenex.pkdg.widget.calendar.CalendarView;
import com.meltenex.pkdg.widget.state_layout.StatefulLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人中心 : 签到页
 */
@CreatePresenter(presenter = {MeSignUpPresenter.class})
public class MeSignUpActivity extends BaseMvpActivity<MeSignUpPresenter> implements MeSignUpView {
    // Assigned in init just before getInfo is called, so every presenter callback arrives after it
    // is set.
    private MeSignUpPresenter mMeSignUpPresenter;
    private MeSignUpRewardAdapter mAdapter;
    // Backing list shared with mAdapter; getInfoSuccess refills this same instance, so the adapter
    // only sees changes after it is notified.
    private List<MeSignUpRewardBean> mList = new ArrayList<>();

    @BindView(R.id.common_right)
    TextView mTvRight;
    @BindView(R.id.common_title)
    TextView mTvTitle;
    @BindView(R.id.cv_me_sign_up)
    CalendarView mCalendarView;
    @BindView(R.id.tv_me_sign_up_month)
    TextView mTvMonth;
    @BindView(R.id.tv_me_sign_up_status)
    TextView mTvStatus;
    @BindView(R.id.tv_me_sign_up_parent_safflower)
    TextView mTvParentSafflower;
    @BindView(R.id.tv_me_sign_up_value)
    TextView mTvValue;
    @BindView(R.id.rv_me_sign_up)
    RecyclerView mRecyclerView;
    @BindView(R.id.sfl_me_sign_up)
    StatefulLayout mStatefulLayout;

    // Current month as yyyy-MM, captured once in init; each day string from the server is appended
    // to it, so every marked day falls in this month.
    private String mCurrentMonth;


    /**
     * 设置沉浸式状态栏
     */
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
    protected int getContentView() {
        return R.layout.activity_me_sign_up;
    }

    @OnClick({R.id.common_back, R.id.common_right})
    public void viewOnclick(View view) {
        switch (view.getId()) {
            case R.id.common_back:
                finish();
                break;
            case R.id.common_right:
                // Opens the rule page, passing its address and title as string extras.
                Intent intent = new Intent(this, MeRuleActivity.class);
                intent.putExtra("rule_web_url", "http://kind.example/web/#/rule_redflower");
                intent.putExtra("rule_web_title", "小红花规则");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void init() {
        // Loading stays visible until a presenter callback reaches showStateLayout.
        mStatefulLayout.showLoading();

        mMeSignUpPresenter = getPresenter();
        mTvTitle.setText("签到");
        mTvRight.setText("规则");

        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        mAdapter = new MeSignUpRewardAdapter(R.layout.me_sign_up_reward_item, mList);
        mRecyclerView.setAdapter(mAdapter);


        // Only year and month are formatted, so the label and mCurrentMonth hold the device's
        // current month in its local time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        String time = DateUtils.getNowString(format);
        mCurrentMonth = time;
        mTvMonth.setText(time);


        // Runs last because the callbacks rely on mAdapter and mCurrentMonth being set above.
        mMeSignUpPresenter.getInfo();

    }


    /**
     * ====================================================
     * 以下为 MeSignUpView 的回调方法
     * ====================================================
     */

    @Override
    public void getInfoSuccess(MeSignUpBean bean) {
        mTvParentSafflower.setText(bean.getParent_safflower());
        mTvValue.setText(bean.getSafflower_value());
        // Clear then add keeps the list instance the adapter holds; the grid is redrawn only when
        // showStateLayout notifies the adapter below.
        mList.clear();
        mList.addAll(bean.getReward());

        // An empty calendar list skips clearSchemeDate, so marks already on the calendar stay as
        // they were.
        if (mCalendarView != null && bean.getCalendar().size() > 0) {
            mCalendarView.clearSchemeDate();
            List<String> timeStringList = new ArrayList<>();
            for (String day : bean.getCalendar()) {
                // A day string such as "7" becomes mCurrentMonth followed by "-7", which
                // getSchemeCalendar later parses with yyyy-MM-dd.
                String time = mCurrentMonth + "-" + day;
                timeStringList.add(time);
            }
            addSchemeData(timeStringList);
        }

        showStateLayout(true, "");

    }


    @Override
    public void getInfoFail(String msg) {

        showStateLayout(false, msg);
    }


    // Shared end of both callbacks; the null checks guard against a callback arriving after unbind
    // has cleared the view fields.
    private void showStateLayout(boolean isSuccess, String msg) {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }

        if (mStatefulLayout != null) {
            if (isSuccess) {
                mStatefulLayout.showContent();
            } else {
                mStatefulLayout.showEmpty(msg);
            }
        }
    }


    private void addSchemeData(List<String> timeStringList) {
        // Nothing is sent to the calendar for an empty list.
        if (timeStringList.size() == 0) {
            return;
        }
        // Keyed by each Calendar's string form, so two inputs that give the same key keep only the
        // last one.
        Map<String, Calendar> map = new HashMap<>();
        for (String timeString : timeStringList) {
            map.put(getSchemeCalendar(timeString).toString(), getSchemeCalendar(timeString));
        }
        mCalendarView.setSchemeDate(map);
    }

    // Parses a yyyy-MM-dd string into a calendar day carrying the fixed scheme color and one empty
    // scheme, so the calendar view draws it as marked.
    private Calendar getSchemeCalendar(String timeString) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = DateUtils.string2Date(timeString, format);
        int year = DateUtils.getYear(date);
        int month = DateUtils.getMonth(date);
        int day = DateUtils.getDay(date);
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(Color.parseColor("#0ACC50"));
        calendar.addScheme(new Calendar.Scheme());
        return calendar;
    }

}
