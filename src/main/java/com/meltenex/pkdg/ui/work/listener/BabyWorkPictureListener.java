/*
 * Callback to open a large picture view from a URL list.
 */
package com.meltenex.pkdg.ui.work.listener;

import java.util.List;

public interface BabyWorkPictureListener {
    void lookBigPicture(int position, List docUrls);
}
