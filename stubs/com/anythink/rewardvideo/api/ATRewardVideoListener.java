// Stand-in for the TopOn SDK (com.anythink): rewarded video callbacks.
package com.anythink.rewardvideo.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public interface ATRewardVideoListener {
    void onRewardedVideoAdLoaded();
    void onRewardedVideoAdFailed(AdError adError);
    void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo);
    void onReward(ATAdInfo atAdInfo);
    void onRewardedVideoAdClosed(ATAdInfo atAdInfo);
}
