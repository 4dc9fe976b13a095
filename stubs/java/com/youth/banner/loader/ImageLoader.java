// Stand-in for Banner 1.4's ImageLoader (com.youth.banner.loader), which no registry serves: the
// app supplies how one banner image (a URL string here) is put into the page's ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {

    void displayImage(Context context, Object path, ImageView imageView);
}
