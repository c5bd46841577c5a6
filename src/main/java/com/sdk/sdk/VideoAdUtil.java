/*
 * Rewarded video flow. show creates and loads an ad only when none is under way, and a successful
 * load shows it at once. A reward sends videoAdComplete to the client. Closing, a failed load or a
 * failed show clears the ad and sends videoAdClose, which lets the next show start again.
 */
package com.sdk.sdk;

import com.frostwell.module.NativeApi;
import com.frostwell.util.MainUtil;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.reward.Reward;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.reward.RewardAdLoadListener;
import com.huawei.hms.ads.reward.RewardAdStatusListener;

/**
 * 激励视频广告
 */
public class VideoAdUtil {
    private static RewardAd rewardAd;

    public static void show(){
      // While rewardAd is set, a load or display is under way, so repeated show calls are ignored
      // until close clears it.
      if(rewardAd==null){
            loadRewardAd();
        }
    }

    private static void loadRewardAd(){
        if (rewardAd == null) {
            rewardAd = new RewardAd(MainUtil.mainActivity, SDKConfig.videoAdId);
        }

        // Load success shows the ad immediately; load failure goes through close, so the client
        // still gets videoAdClose.
        RewardAdLoadListener listener = new RewardAdLoadListener() {
            @Override
            public void onRewardedLoaded() {
                //广告加载成功回调
                rewardAdShow();
            }

            @Override
            public void onRewardAdFailedToLoad(int errorCode) {
                //广告加载失败回调
                close();
            }
        };
        rewardAd.loadAd(new AdParam.Builder().build(), listener);
    }

    private static void rewardAdShow() {
        if (rewardAd.isLoaded()) {
            RewardAdStatusListener rewardAdStatusListener = new RewardAdStatusListener() {
                @Override
                public void onRewardAdClosed() {
                    close();
                }

                @Override
                public void onRewardAdFailedToShow(int errorCode) {
                    close();
                }

                @Override
                public void onRewardAdOpened() {
                }

                @Override
                public void onRewarded(Reward reward) {
                // Sent separately from close: the client gets videoAdComplete on reward and
                // videoAdClose later, when the ad is closed.
                NativeApi.callClient("videoAdComplete",null);
                }
            };
            rewardAd.show(MainUtil.mainActivity, rewardAdStatusListener);
        }
    }

    /**
     * Clearing rewardAd is what lets show load a new ad.
     */
    public static void close(){
        rewardAd=null;
        NativeApi.callClient("videoAdClose",null);
    }
}
