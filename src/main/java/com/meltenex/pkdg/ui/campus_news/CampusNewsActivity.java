/*
 * Hosts news categories as swipeable tabs. On init it sets the title from the launching intent's
 * "title" extra and asks its presenter for the category list. When that list arrives, each
 * category becomes a FragmentCampusNews carrying the category id, and the fragments and titles are
 * attached to the ViewPager and tab bar together. The back button finishes the activity.
 */
package com.meltenex.pkdg.ui.campus_news;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.campus_news.CampusNewsBean;
import com.meltenex.pkdg.common.adapter.VpAdapter;
import com.meltenex.pkdg.mvp.BaseMvpActivity;
import com.meltenex.pkdg.mvp.BaseMvpFragment;
import com.meltenex.pkdg.mvp.CreatePresenter;
import com.meltenex.pkdg.ui.campus_news.pv.presenter.CampusNewsPresenter;
import com.meltenex.pkdg.ui.campus_news.pv.view.CampusNewsView;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 新闻
 * </pre>
 */
@CreatePresenter(presenter = CampusNewsPresenter.class)
public class CampusNewsActivity extends BaseMvpActivity<CampusNewsPresenter> implements CampusNewsView {
    @BindView(R.id.common_title)
    TextView mTvTitle;
    @BindView(R.id.tab_common)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.vp_common)
    ViewPager mViewPager;

    /**
     * Kept in step with mTitlesArrays: the fragment at each index is the page for the title at the
     * same index.
     */
    private List<BaseMvpFragment> mFragmentList = new ArrayList<>();
    private List<String> mTitlesArrays = new ArrayList<>();
    private VpAdapter mAdapter;

    private CampusNewsPresenter mCampusNewsPresenter;

    @Override
    protected int getContentView() {
        return R.layout.activity_campusnews;
    }

    @Override
    public void init() {
        mTvTitle.setText(getIntent().getStringExtra("title"));

        mCampusNewsPresenter = getPresenter();

        // The tabs are built only after this request answers through getCategory_listSuccess.
        mCampusNewsPresenter.category_list();
    }

    @OnClick({R.id.common_back})
    public void viewOnclick(View view) {
        switch (view.getId()) {
            case R.id.common_back:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    public void getListSuccess(List<CampusNewsBean> list) {

    }

    @Override
    public void getListFail(String message) {

    }

    @Override
    public void getCategory_listSuccess(List<Category_listBean> list) {
        // An empty category list returns before any adapter is set, which leaves the pager empty.
        if (list.size() <= 0) {
            return;
        } else {
            for (Category_listBean bean : list) {

                Bundle bundle = new Bundle();
                // FragmentCampusNews reads this "id" argument as the category it loads.
                bundle.putString("id", bean.getId());

                FragmentCampusNews fragment = new FragmentCampusNews();
                fragment.setArguments(bundle);

                mFragmentList.add(fragment);
                mTitlesArrays.add(bean.getTitle());

            }
            mAdapter = new VpAdapter(getSupportFragmentManager(), mFragmentList);
            mViewPager.setAdapter(mAdapter);

            // Titles keep the order in which fragments were added, so tab n opens fragment n.
            // Neither list is cleared first, so a second callback appends its categories after the
            // first set.
            String[] titles = mTitlesArrays.toArray(new String[]{});
            mTabLayout.setViewPager(mViewPager, titles);
       }
    }
}
