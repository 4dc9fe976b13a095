/*
 * Hosts two tabbed pages in one pager, with a title taken from the launching intent's "title"
 * extra and a back button that closes the screen. Both pages use the same list fragment, and each
 * page is told which status to show. The tab labels and the fragment list are matched by position.
 */
package com.meltenex.pkdg.ui.baby_deliver;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.common.adapter.VpAdapter;
import com.meltenex.pkdg.mvp.BaseMvpActivity;
import com.meltenex.pkdg.mvp.BaseMvpFragment;
import com.meltenex.pkdg.ui.baby_deliver.fragment.BabyDeliverFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class BabyDeliverActivity extends BaseMvpActivity {
    @BindView(R.id.common_title)
    TextView mTvTitle;
    @BindView(R.id.tab_common)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.vp_common)
    ViewPager mViewPager;
    /**
     * Tab labels by position: index 0 labels the "1" page and index 1 labels the "2" page, so
     * their order must follow the fragments added in init.
     */
    private String[] mTitlesArrays = {"待确认", "已确认"};
    private List<BaseMvpFragment> mFragmentList = new ArrayList<>();
    private VpAdapter mAdapter;

    @Override
    protected int getContentView() {
        return R.layout.common_sliding_tab_vp_title;
    }

    @Override
    public void init() {
        mTvTitle.setText(getIntent().getStringExtra("title"));
        // Both pages are the same fragment type and differ only in the status argument, "1" for
        // the first page and "2" for the second.
        mFragmentList.add(BabyDeliverFragment.getInstance("1"));
        mFragmentList.add(BabyDeliverFragment.getInstance("2"));
        mAdapter = new VpAdapter(getSupportFragmentManager(), mFragmentList);
        mViewPager.setAdapter(mAdapter);
        // Runs after the adapter is set because the tab layout reads its pages from the pager.
        // There must be one title for each page.
        mTabLayout.setViewPager(mViewPager, mTitlesArrays);
    }

    @OnClick({R.id.common_back})
    public void viewOnclick(View view) {
        if (view.getId() == R.id.common_back) {
            finish();
        }
    }
}
