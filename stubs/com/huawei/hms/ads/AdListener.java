// Stand-in for the HMS Ads kit (no registry serves it).
package com.huawei.hms.ads;

public interface AdListener {
    void onAdFailed(int errorCode);

    void onAdClicked();

    void onAdLoaded();
}
