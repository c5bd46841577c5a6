// Stand-in for the HMS Ads kit (no registry serves it): a native ad as the ad network would send it.
package com.huawei.hms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.huawei.hms.ads.AdListener;

import java.util.List;

public class NativeAd {
    private final int creativeType;
    private final String title;
    private final String adSource;
    private final String callToAction;
    private final List<Drawable> images;
    AdListener adListener;
    private DislikeAdListener dislikeAdListener;

    /**
     * The real HMS NativeAd is abstract and comes only from a loader; this stub is built directly
     * with fixed content.
     */
    public NativeAd(int creativeType, String title, String adSource, String callToAction, List<Drawable> images) {
        this.creativeType = creativeType;
        this.title = title;
        this.adSource = adSource;
        this.callToAction = callToAction;
        this.images = images;
    }

    public interface NativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public int getCreativeType() {
        return creativeType;
    }

    public String getTitle() {
        return title;
    }

    public String getAdSource() {
        return adSource;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public List<Drawable> getImages() {
        return images;
    }

    public void setDislikeAdListener(DislikeAdListener dislikeAdListener) {
        this.dislikeAdListener = dislikeAdListener;
    }

    // the user dislikes the ad
    public void dislike() {
        if (dislikeAdListener != null) {
            dislikeAdListener.onAdDisliked();
        }
    }

    public void destroy() {
        adListener = null;
        dislikeAdListener = null;
    }
}
