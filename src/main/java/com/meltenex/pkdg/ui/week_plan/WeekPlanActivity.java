/*
 * Hosts the plan screen as a single-tab pager. On init it sets the title from the launching
 * intent, puts one WeekPlanFragment into the adapter and attaches the pager to the sliding tab
 * bar. The back button closes the activity.
 */
package com.meltenex.pkdg.ui.week_plan;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.common.adapter.VpAdapter;
import com.meltenex.pkdg.mvp.BaseMvpActivity;
import com.meltenex.pkdg.mvp.BaseMvpFragment;
import com.meltenex.pkdg.ui.week_plan.fragment.WeekPlanFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class WeekPlanActivity extends BaseMvpActivity {
    @BindView(R.id.common_title)
    TextView mTvTitle;
    @BindView(R.id.tab_common)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.vp_common)
    ViewPager mViewPager;

    private List<BaseMvpFragment> mFragmentList = new ArrayList<>();
    private VpAdapter mAdapter;
    /**
     * One title for the one fragment added in init, so tab and page counts match.
     */
    private String[] mTitlesArrays = {"本月"};


    @Override
    public void init() {
        // Reads the "title" extra, which the starting intent is expected to supply.
        mTvTitle.setText(getIntent().getStringExtra("title"));
        mFragmentList.add(WeekPlanFragment.getInstance("1"));
        // The fragment list must be filled before the adapter is built and handed to the pager.
        mAdapter = new VpAdapter(getSupportFragmentManager(), mFragmentList);
        mViewPager.setAdapter(mAdapter);
        // Must follow setAdapter so the tab bar can read the pager's pages.
        mTabLayout.setViewPager(mViewPager, mTitlesArrays);
        mViewPager.setCurrentItem(1);
    }

    /**
     * Only the back button is routed here.
     */
    @OnClick({R.id.common_back})
    public void viewOnclick(View v) {
        switch (v.getId()) {
            case R.id.common_back:
                finish();
                break;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.common_sliding_tab_vp_title;
    }
}
