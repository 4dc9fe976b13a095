/*
 * Add without a position, delete by position.
 */
package com.meltenex.pkdg.ui.baby_attend.listener;

public interface ApproverAllListener {
    void addItem();

    void delItem(int position);
}
