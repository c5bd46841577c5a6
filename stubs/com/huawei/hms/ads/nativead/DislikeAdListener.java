// Stand-in for the HMS Ads kit (no registry serves it).
package com.huawei.hms.ads.nativead;

public interface DislikeAdListener {
    void onAdDisliked();
}
