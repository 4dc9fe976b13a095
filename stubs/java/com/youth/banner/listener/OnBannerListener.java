// Stand-in for Banner 1.4's OnBannerListener (com.youth.banner.listener), which no registry
// serves: told the position of the tapped banner page.
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
