/*
 * Callbacks a work file list uses to report item taps by position.
 */
package com.meltenex.pkdg.ui.work.listener;

public interface BabyWorkFileListener {
    void videoItem(int positon);
    void pictureItem(int positon);
    void addPictureItem();
    void audioItem(int positon);
    void delItem(int positon);
}
