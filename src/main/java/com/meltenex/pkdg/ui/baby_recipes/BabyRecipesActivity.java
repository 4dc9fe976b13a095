/*
 * Shows baby recipes one day per page, with a tappable row of weekday cells above a ViewPager.
 * init wires the pager and the week row, then asks the presenter for the week; listweek fills both
 * from the reply and selects today's entry. mListWeek and mFragments are kept in step, so index i
 * is both the i-th cell and the i-th page, and mSelectData holds the selected date shown in
 * mTvTime. The previous and next buttons rebuild both lists locally for the week seven days away,
 * without another request.
 */
package com.meltenex.pkdg.ui.baby_recipes;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.xuexiang.xutil.data.DateUtils;
import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.baby_recipes.BabyRecipesDataBean;
import com.meltenex.pkdg.bean.result.baby_recipes.BiDietBean;
import com.meltenex.pkdg.common.adapter.BaseFragmentPagerAdapter;
import com.meltenex.pkdg.mvp.BaseMvpActivity;
import com.meltenex.pkdg.mvp.BaseMvpFragment;
import com.meltenex.pkdg.mvp.CreatePresenter;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.ui.baby_recipes.adapter.DateWeekAdapter;
import com.meltenex.pkdg.ui.baby_recipes.dateutils.DateWeekForm;
import com.meltenex.pkdg.ui.baby_recipes.dateutils.DateWeekUtils;
import com.meltenex.pkdg.ui.baby_recipes.fragment.BabyRecipesFragment;
import com.meltenex.pkdg.ui.baby_recipes.pv.presenter.BabyRecipesPresenter;
import com.meltenex.pkdg.ui.baby_recipes.pv.view.BabyRecipesView;
import com.meltenex.pkdg.widget.brvah.BaseQuickAdapter;
import com.meltenex.pkdg.widget.state_layout.StatefulLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 宝宝食谱
 */
@CreatePresenter(presenter = BabyRecipesPresenter.class)
public class BabyRecipesActivity extends BaseMvpActivity<BabyRecipesPresenter> implements BabyRecipesView {
    @BindView(R.id.common_title)
    TextView mTvTitle;
    @BindView(R.id.vp_recipes)
    ViewPager mViewPager;
    @BindView(R.id.tv_recipes_time)
    TextView mTvTime;
    @BindView(R.id.sfl_notice_info)
    LinearLayout mStatefulLayout;
    @BindView(R.id.statefullayout)
    StatefulLayout statefullayout;
    @BindView(R.id.rv_bb_diet_week)
    RecyclerView mRvWeek;
    /**
     * Week cells, where index i matches page i in mFragments; the click and page listeners rely on
     * that match when they turn a position into a date.
     */
    private List<BiDietBean> mListWeek = new ArrayList<>();
    private DateWeekAdapter mWeekAdapter;
    private List<BaseMvpFragment> mFragments = new ArrayList<>();
    private BaseFragmentPagerAdapter mAdapter;
    private BabyRecipesPresenter babyRecipesPresenter;
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * The selected date. It is empty until a week is loaded, so mTvTime starts blank, and
     * showTimeData keeps this value when a position has no cell.
     */
    private String mSelectData = "";

    @Override
    protected int getContentView() {
        return R.layout.activity_recipes;
    }

    /**
     * The page listener is registered before mWeekAdapter exists, but it only uses the adapter
     * once a page is selected, and that needs pages from listweek or showWeek.
     * presenter.listweek() is called last, so the reply finds both adapters in place.
     */
    @Override
    public void init() {
        babyRecipesPresenter = getPresenter();
        mTvTime.setText(mSelectData);
        mTvTitle.setText(getIntent().getStringExtra("title"));
        mAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Both a swipe and a cell tap end up here, so the date text, the highlighted cell
                // and the content state all follow the new page.
                showTimeData(position);
                mWeekAdapter.setSelectStr(mSelectData);
                statefullayout.showContent();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //周列表数据
        mWeekAdapter = new DateWeekAdapter(R.layout.bb_diet_week_item, mListWeek, mSelectData);
        mWeekAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The size checks guard against a position with no cell or no page. The date is
                // still selected when the pager cannot move to that position.
                if (mListWeek.size() > position) {
                    statefullayout.showContent();
                    mSelectData = mListWeek.get(position).getWeek_date();
                    mWeekAdapter.setSelectStr(mSelectData);
                    mTvTime.setText(mSelectData);
                    if (mAdapter.getCount() > position) {
                        mViewPager.setCurrentItem(position);
                    }
                }

            }
        });
        mRvWeek.setAdapter(mWeekAdapter);
        babyRecipesPresenter.listweek();
    }

    /**
     * A position past the end leaves mSelectData unchanged but still rewrites mTvTime with it.
     */
    private void showTimeData(int pos) {
        if (mListWeek.size() > pos) {
            mSelectData = mListWeek.get(pos).getWeek_date();
        }
        mTvTime.setText(mSelectData);
    }


    @OnClick({R.id.common_back, R.id.tv_recipes_last_week, R.id.tv_recipes_next_week})
    public void viewOnclick(View view) {
        switch (view.getId()) {
            case R.id.common_back:
                finish();
                break;
            case R.id.tv_recipes_last_week:
                // The buttons shift the selected date by seven days, for example from a Wednesday
                // to the Wednesday before, and showWeek rebuilds the week around the new date.
                showWeek(DateWeekUtils.getNDate(mSelectData, -7));
                break;
            case R.id.tv_recipes_next_week:
                showWeek(DateWeekUtils.getNDate(mSelectData, 7));
                break;
            default:
                break;
        }
    }

    /**
     * Moves to the week of date: the week row and the pages are rebuilt for its Monday to Sunday,
     * and date is selected.
     */
    private void showWeek(String date) {
        mListWeek.clear();
        mFragments.clear();
        for (DateWeekForm day : DateWeekUtils.getDateWeekList(date)) {
            BiDietBean bean = new BiDietBean();
            bean.setWeek_name(day.getWeekStr());
            bean.setWeek_date(day.getDateStr());
            mListWeek.add(bean);
            mFragments.add(BabyRecipesFragment.getInstance(day.getDateStr()));
        }
        mAdapter.notifyDataSetChanged();
        // dateToWeekInt gives the day number as a string, and subtracting one turns it into a list
        // index: a day numbered 3 maps to index 2, the third cell and page of the rebuilt week.
        int position = Integer.parseInt(DateWeekUtils.dateToWeekInt(date)) - 1;
        showTimeData(position);
        mWeekAdapter.setSelectStr(mSelectData);
        statefullayout.showContent();
        // The pager is moved last, so onPageSelected, when the page actually changes, repeats the
        // date and highlight updates already made above.
        mViewPager.setCurrentItem(position);
    }

    @Override
    public void getDataSuccess(BabyRecipesDataBean dataBean) {

    }

    @Override
    public void listweek(Response<List<BiDietBean>> response) {
        mListWeek.clear();
        if (null != response.getData() && response.getData().size() > 0) {
            mListWeek.addAll(response.getData());
        }
        if (mListWeek.size() <= 0) {
            mStatefulLayout.setVisibility(View.VISIBLE);
            return;
        }
        // The span count equals the number of days, so all cells sit in one row; with seven
        // entries each cell takes a seventh of the width.
        mRvWeek.setLayoutManager(new GridLayoutManager(this, mListWeek.size()));
        mWeekAdapter.notifyDataSetChanged();
        int size = mListWeek.size();
        // One page is added per day in list order, so page i shows the recipes for the date of
        // mListWeek.get(i).
        for (BiDietBean item : mListWeek) {
            mFragments.add(BabyRecipesFragment.getInstance(item.getWeek_date()));
        }
        mAdapter.notifyDataSetChanged();
        for (int i = 0; i < size; i++) {
            BiDietBean biDietBean = mListWeek.get(i);
            // 2 marks today's entry
            if (2 == biDietBean.getIs_today()) {
                mViewPager.setCurrentItem(i);
                mSelectData = mListWeek.get(i).getWeek_date();
                mTvTime.setText(mSelectData);
                mViewPager.setCurrentItem(i);
                return;
            }
            // This is reached only on the last entry, after no earlier entry was marked as today.
            // The date falls back to the device's current date in yyyy-MM-dd, and the page area
            // shows the empty message.
            if (i == size - 1) {
                mSelectData = DateUtils.getNowString(mSimpleDateFormat);
                mTvTime.setText(mSelectData);
                statefullayout.showEmpty("当前暂无食谱");
            }
        }
    }

    @Override
    public void getDataFail(String msg) {

    }
}
