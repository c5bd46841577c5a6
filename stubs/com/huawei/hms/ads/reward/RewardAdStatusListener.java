// Stand-in for the HMS Ads kit (no registry serves it).
package com.huawei.hms.ads.reward;

public interface RewardAdStatusListener {
    void onRewardAdOpened();

    void onRewarded(Reward reward);

    void onRewardAdClosed();

    void onRewardAdFailedToShow(int errorCode);
}
