// Stand-in for youth Banner 1.4.x (com.youth.banner:banner), which no registry serves.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
