/*
 * Holds a fixed tab title with selected and unselected icon resource ids for the flyco tab layout
 * library, which reads them through the CustomTabEntity getters; each getter returns exactly the
 * value passed to the constructor.
 */
package com.meltenex.pkdg.widget.tablayout.enity;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * 标签项：标题与选中、未选中图标（0 为无图标）
 */
public class TabEntity implements CustomTabEntity {
    private final String mTitle;
    private final int mSelectedIcon;
    private final int mUnSelectedIcon;

    public TabEntity(String title, int selectedIcon, int unSelectedIcon) {
        mTitle = title;
        mSelectedIcon = selectedIcon;
        mUnSelectedIcon = unSelectedIcon;
    }

    @Override
    public String getTabTitle() {
        return mTitle;
    }

    @Override
    public int getTabSelectedIcon() {
        return mSelectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return mUnSelectedIcon;
    }
}
