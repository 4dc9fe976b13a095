/*
 * Pager adapter over a caller-owned fragment list that rebuilds every page whenever
 * notifyDataSetChanged is called.
 */
package com.meltenex.pkdg.common.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * ViewPager 的 Fragment 适配器，列表变化后 notifyDataSetChanged 即可刷新
 */
public class BaseFragmentPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Holds the caller's list, not a copy, so edits to it show after notifyDataSetChanged.
     */
    private final List<? extends Fragment> mFragments;

    public BaseFragmentPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        // This behaviour flag keeps the legacy setUserVisibleHint callbacks.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every page as changed, so each notify destroys and recreates them
        // all.
        return POSITION_NONE;
    }
}
