/*
 * Receives the tapped image's index and the grid's image list from the trend adapters.
 */
package com.meltenex.pkdg.ui.trend.adapter;

import java.util.List;

public interface BabyTrendPictureListener {

    void lookBigPicture(int position, List images_url);

}
