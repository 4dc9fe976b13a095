package com.meltenex.pkdg.widget.tablayout.listener;

/**
 * Receives tab selection and reselection events, identified by tab position.
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);
    void onTabReselect(int position);
}
