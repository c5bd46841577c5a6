// Stand-in for the HMS Ads kit (no registry serves it): a rewarded video loads and plays at once; the viewer
// watches it to the end, earns the reward and the ad closes. A test may make the next load or show fail.
package com.huawei.hms.ads.reward;

import android.app.Activity;
import android.content.Context;

import com.huawei.hms.ads.AdParam;

public class RewardAd {
    public static int nextLoadError;
    public static int nextShowError;
    private boolean loaded;

    public RewardAd(Context context, String adId) {
    }

    public void loadAd(AdParam adParam, RewardAdLoadListener listener) {
        int error = nextLoadError;
        nextLoadError = 0;
        loaded = error == 0;
        if (loaded) {
            listener.onRewardedLoaded();
        } else {
            listener.onRewardAdFailedToLoad(error);
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show(Activity activity, RewardAdStatusListener listener) {
        int error = nextShowError;
        nextShowError = 0;
        loaded = false;
        if (error != 0) {
            listener.onRewardAdFailedToShow(error);
            return;
        }
        listener.onRewardAdOpened();
        listener.onRewarded(new Reward());
        listener.onRewardAdClosed();
    }
}
