/*
 * Shows a child's attendance for a month: the rate, days present over days expected, a
 * colour-marked calendar, and the records of the chosen day. Every fetch goes through getData with
 * either a full date or a year-month, and every successful reply lands in getDataSuccess.
 * getDataSuccess updates only the parts that still match what is shown or selected. Two fields
 * decide this: mShowMonth for the summary and calendar, and mSelectDate for the list. The calendar
 * listener sets them before each new request. The page starts in the loading state and switches to
 * content on the first reply, success or failure.
 */
package com.meltenex.pkdg.ui.baby_attend;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.xuexiang.xutil.data.DateUtils;
import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.baby_attend.BabyAttendBean;
import com.meltenex.pkdg.mvp.BaseMvpActivity;
import com.meltenex.pkdg.mvp.CreatePresenter;
import com.meltenex.pkdg.ui.baby_attend.adapter.BabyAttendAdapter;
import com.meltenex.pkdg.ui.baby_attend.pv.presenter.BabyAttendPresenter;
import com.meltenex.pkdg.ui.baby_attend.pv.view.BabyAttendView;
import com.meltenex.pkdg.widget.calendar.week_layout.WeekCalenderLayout;
import com.meltenex.pkdg.widget.calendar.week_layout.WeekCalenderLayoutListener;
import com.meltenex.pkdg.widget.calendar.week_layout.WeekCalenderThemeBean;
import com.meltenex.pkdg.widget.progress.CircleProgressView;
import com.meltenex.pkdg.widget.state_layout.StatefulLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 宝宝考勤：当月出勤率、到园天数、按状态标记的月历，以及所选那天的入园离园记录
 */
@CreatePresenter(presenter = BabyAttendPresenter.class)
public class BabyAttendActivity extends BaseMvpActivity<BabyAttendPresenter> implements BabyAttendView, WeekCalenderLayoutListener {

    @BindView(R.id.common_title)
    TextView mTvTitle;
    @BindView(R.id.common_right)
    TextView mTvRight;
    @BindView(R.id.cpv_baby_attend)
    CircleProgressView mProgressView;
    @BindView(R.id.tv_baby_attend_reach_day_num)
    TextView mTvReachDayNum;
    @BindView(R.id.wcl_baby_attend)
    WeekCalenderLayout mCalendarView;
    @BindView(R.id.rv_baby_attend)
    RecyclerView mRecyclerView;
    @BindView(R.id.sfl_baby_attend)
    StatefulLayout mStatefulLayout;

    private BabyAttendPresenter mBabyAttendPresenter;
    private BabyAttendAdapter mAdapter;
    /**
     * Backing list of mAdapter; it is only cleared and refilled, never replaced.
     */
    private List<BabyAttendBean.RecordBean> mList = new ArrayList<>();
    //选中的日期 yyyy-MM-dd
    private String mSelectDate;
    //月历当前显示的月份 yyyy-MM
    private String mShowMonth;

    @Override
    protected int getContentView() {
        return R.layout.activity_baby_attend;
    }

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
        // Loading stays visible until a reply reaches showStateLayout.
        mStatefulLayout.showLoading();
        mBabyAttendPresenter = getPresenter();
        mTvTitle.setText(getIntent().getStringExtra("title"));
        mTvRight.setText("请假");

        mSelectDate = DateUtils.date2String(DateUtils.getNowDate(), new SimpleDateFormat("yyyy-MM-dd"));
        // The first seven characters of yyyy-MM-dd are the year-month, the form the month checks
        // compare against.
        mShowMonth = mSelectDate.substring(0, 7);
        mCalendarView.setWeekCalenderLayoutListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BabyAttendAdapter(R.layout.baby_attend_item, mList);
        // Shown whenever mList holds no records for the day.
        mAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.baby_attend_empty, null));
        mRecyclerView.setAdapter(mAdapter);

        //按天查询：返回当月的统计和月历，以及当天的记录
        mBabyAttendPresenter.getData(mSelectDate);
    }

    @OnClick({R.id.common_back, R.id.common_right})
    public void viewOnclick(View view) {
        switch (view.getId()) {
            case R.id.common_back:
                finish();
                break;
            case R.id.common_right:   //请假
                startActivity(new Intent(this, BabyLeaveActivity.class));
                break;
        }
    }

    @Override
    public void getDataSuccess(BabyAttendBean bean) {
        // 回来得晚的其他月份的结果不覆盖当前显示的月份
        if (mShowMonth.equals(bean.getMonth())) {
            mProgressView.setProgress(Float.parseFloat(bean.getAttend_rate()));
            // Shown as days reached over days expected; for example, 18 and 21 give 18/21.
            mTvReachDayNum.setText(bean.getReach_day_num() + "/" + bean.getShould_day_num());
            showCalenderMonth(bean.getCalendar());
        }
        // 记录只取所选那天的（按月查询时返回整月的记录）
        if (mSelectDate.startsWith(bean.getMonth())) {
            List<BabyAttendBean.RecordBean> dayList = new ArrayList<>();
            for (BabyAttendBean.RecordBean record : bean.getList()) {
                // A record counts only if its date equals the selection exactly, so a month reply
                // of 30 records yields only the selected day's entries.
                if (mSelectDate.equals(record.getDate())) {
                    dayList.add(record);
                }
            }
            // An empty match leaves the current list alone, so a month reply without that day does
            // not wipe records an earlier day reply filled in.
            if (!dayList.isEmpty()) {
                mList.clear();
                mList.addAll(dayList);
            }
        }
        showStateLayout();
    }

    @Override
    public void getDataFail(String message) {
        // On failure the records are cleared, but the rate, day count and calendar keep their last
        // values.
        mList.clear();
        showStateLayout();
    }

    /**
     * 月历标记：正常绿色、迟到黄色、缺勤红色
     */
    private void showCalenderMonth(List<BabyAttendBean.CalendarBean> list) {
        List<WeekCalenderThemeBean> themeList = new ArrayList<>();
        // Statuses other than 1, 2 and 3 get no mark on the calendar.
        for (BabyAttendBean.CalendarBean bean : list) {
            if ("1".equals(bean.getStatus())) {
                themeList.add(new WeekCalenderThemeBean(bean.getDate(), Color.parseColor("#0ACC50")));
            } else if ("2".equals(bean.getStatus())) {
                themeList.add(new WeekCalenderThemeBean(bean.getDate(), Color.parseColor("#FFC000")));
            } else if ("3".equals(bean.getStatus())) {
                themeList.add(new WeekCalenderThemeBean(bean.getDate(), Color.parseColor("#FF0000")));
            }
        }
        mCalendarView.addSchemeData(themeList);
    }

    private void showStateLayout() {
        mAdapter.notifyDataSetChanged();
        mStatefulLayout.showContent();
    }

    @Override
    public void selectData(String date) {
        mSelectDate = date;
        // The list is emptied at once, so the previous day's records do not show while the new
        // request runs.
        mList.clear();
        mAdapter.notifyDataSetChanged();
        mBabyAttendPresenter.getData(mSelectDate);
    }

    @Override
    public void changeMonth(String month) {
        // Only the month is requested and the selected date stays. The reply refreshes the list
        // only when the selected date falls in that month.
        mShowMonth = month;
        mBabyAttendPresenter.getData(month);
    }
}
