/*
 * Hosts two album fragments in a swipeable pager with a sliding tab strip, under a title taken
 * from the launching intent's "title" extra. init fills the fragment list, wraps it in a VpAdapter
 * and attaches the pager to the tab layout, so the bound view fields must already be set when it
 * runs. The back view closes the screen.
 */
package com.meltenex.pkdg.ui.baby_album;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.common.adapter.VpAdapter;
import com.meltenex.pkdg.mvp.BaseMvpActivity;
import com.meltenex.pkdg.mvp.BaseMvpFragment;
import com.meltenex.pkdg.ui.baby_album.fragment.BabyAlbumFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class BabyAlbumActivity extends BaseMvpActivity {


    @BindView(R.id.common_title)
    TextView mTvTitle;
    @BindView(R.id.tab_common)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.vp_common)
    ViewPager mViewPager;

    private List<BaseMvpFragment> mFragmentList = new ArrayList<>();
    /**
     * Titles are matched to pages by index, so this array must keep the same length and order as
     * mFragmentList.
     */
    private String[] mTitlesArrays = {"照片", "视频"};
    private VpAdapter mAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_babyalbum;
    }

    @Override
    public void init() {
        mTvTitle.setText(getIntent().getStringExtra("title"));
        mFragmentList.add(BabyAlbumFragment.getInstance("2"));
        mFragmentList.add(BabyAlbumFragment.getInstance("3"));

        mAdapter = new VpAdapter(getSupportFragmentManager(), mFragmentList);
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setViewPager(mViewPager, mTitlesArrays);
    }


    @OnClick(R.id.common_back)
    public void viewOnclick(View v) {
        switch (v.getId()) {
            case R.id.common_back:
                    finish();
                break;
            default:
                break;
        }
    }
}
