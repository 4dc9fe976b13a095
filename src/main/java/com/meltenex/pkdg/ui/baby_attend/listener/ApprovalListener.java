/*
 * Row callbacks for add, delete and click-all; delete takes two indices.
 */
package com.meltenex.pkdg.ui.baby_attend.listener;

public interface ApprovalListener {
    void addItem(int position);

    void delItem(int position, int pos);

    void clickAll(int position);
}
