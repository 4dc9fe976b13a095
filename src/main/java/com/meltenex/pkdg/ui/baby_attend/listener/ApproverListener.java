/*
 * Callbacks for add, delete by position, and click-all.
 */
package com.meltenex.pkdg.ui.baby_attend.listener;

public interface ApproverListener {
    void addItem();
    void delItem(int postion);
    void clickAll();
}
