/*
 * Screen with a title and two tabs, each backed by a fragment in a ViewPager. init sets the title
 * from the "title" intent extra, builds the fragment list, and links the pager to the tab strip,
 * using mTitlesArrays as labels. The back button finishes the activity.
 */
package com.meltenex.pkdg.ui.work;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.baby_work.BabyWorkBean;
import com.meltenex.pkdg.common.adapter.VpAdapter;
import com.meltenex.pkdg.mvp.BaseMvpActivity;
import com.meltenex.pkdg.mvp.BaseMvpFragment;
import com.meltenex.pkdg.mvp.CreatePresenter;
import com.meltenex.pkdg.ui.work.pv.presenter.BabyWorkPresenter;
import com.meltenex.pkdg.ui.work.pv.view.BabyWorkView;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

@CreatePresenter(presenter = BabyWorkPresenter.class)
public class BabyWorkActivity extends BaseMvpActivity<BabyWorkPresenter> implements BabyWorkView {

    @BindView(R.id.common_title)
    TextView mTvTitle;
    @BindView(R.id.tab_common)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.vp_common)
    ViewPager mViewPager;
    /**
     * 页卡视图集合
     */
    private List<BaseMvpFragment> mFragmentList = new ArrayList<>();
    private VpAdapter mAdapter;
    /**
     * Tab labels matched by index to mFragmentList: the first goes with BabyNewsFragment and the
     * second with BabyTaskFragment, so both must keep the same order and length.
     */
    private String[] mTitlesArrays = {"课程", "亲子任务"};

    @Override
    protected int getContentView() {
        return R.layout.activity_babyalbum;
    }

    @Override
    public void init() {
        mTvTitle.setText(getIntent().getStringExtra("title"));

        mFragmentList.add(new BabyNewsFragment());
        mFragmentList.add(new BabyTaskFragment());


        // The pager gets its adapter first, because the tab strip is attached next and reads the
        // pager's pages.
        mAdapter = new VpAdapter(getSupportFragmentManager(), mFragmentList);
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setViewPager(mViewPager, mTitlesArrays);

    }

    @OnClick(R.id.common_back)
    public void viewOnclick(View view) {
        switch (view.getId()) {
            case R.id.common_back:
                finish();
                break;

        }
    }

    /**
     * These BabyWorkView callbacks do nothing here; list and video data are handled in the
     * fragments, each with its own presenter.
     */
    @Override
    public void getListFail(String msg) {

    }

    @Override
    public void getListSuccess(List<BabyWorkBean> list) {

    }

    @Override
    public void getinfosuccess(String videoId, JSONObject dataJson) {

    }
}
