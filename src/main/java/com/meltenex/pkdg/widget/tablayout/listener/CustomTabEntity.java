package com.meltenex.pkdg.widget.tablayout.listener;

/**
 * Supplies a tab's title and its icon resources for the selected and unselected states.
 */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
