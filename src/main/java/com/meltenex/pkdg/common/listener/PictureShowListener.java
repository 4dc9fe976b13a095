/*
 * Callback reporting which picture position was tapped in a picture display.
 */
package com.meltenex.pkdg.common.listener;

public interface PictureShowListener {
    void itemClick(int position);
}
