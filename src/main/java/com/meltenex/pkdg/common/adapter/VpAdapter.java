/*
 * Pager adapter over a fixed fragment list; fragments stay held by the FragmentManager instead of
 * being saved and destroyed.
 */
package com.meltenex.pkdg.common.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 的 Fragment 适配器，页面固定
 */
public class VpAdapter extends FragmentPagerAdapter {

    private final List<? extends Fragment> mFragments;

    public VpAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        // Uses the same legacy visibility-hint behaviour as BaseFragmentPagerAdapter.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // getItemPosition is not overridden, so notify calls keep existing pages.
        return mFragments.size();
    }
}
