// Stand-in for the HMS Ads kit (no registry serves it): the ad network's answer to the next load is the ad
// a test set; with none set it has no ad to fill the slot with.
package com.huawei.hms.ads.nativead;

import android.content.Context;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;

public class NativeAdLoader {
    public static final int NO_AD = 3;
    public static NativeAd nextAd;
    private final NativeAd.NativeAdLoadedListener loadedListener;
    private final AdListener adListener;

    private NativeAdLoader(Builder builder) {
        loadedListener = builder.loadedListener;
        adListener = builder.adListener;
    }

    public void loadAd(AdParam adParam) {
        NativeAd nativeAd = nextAd;
        nextAd = null;
        if (nativeAd == null) {
            adListener.onAdFailed(NO_AD);
            return;
        }
        nativeAd.adListener = adListener;
        loadedListener.onNativeAdLoaded(nativeAd);
        adListener.onAdLoaded();
    }

    public static class Builder {
        private NativeAd.NativeAdLoadedListener loadedListener;
        private AdListener adListener;

        public Builder(Context context, String adId) {
        }

        public Builder setNativeAdLoadedListener(NativeAd.NativeAdLoadedListener loadedListener) {
            this.loadedListener = loadedListener;
            return this;
        }

        public Builder setAdListener(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public Builder setNativeAdOptions(NativeAdConfiguration configuration) {
            return this;
        }

        public NativeAdLoader build() {
            return new NativeAdLoader(this);
        }
    }
}
