// Stand-in for the banner module's page-tap callback.
package com.xj.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
