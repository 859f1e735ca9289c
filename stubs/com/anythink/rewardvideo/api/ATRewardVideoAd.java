// Stand-in for the TopOn SDK (com.anythink): a rewarded video that, when shown, reports its start,
// its reward and its close.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public class ATRewardVideoAd {
    private final String placementId;
    private ATRewardVideoListener listener;
    private boolean ready = false;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        AdError error = AdError.forPlacement(placementId);
        if (error != null) {
            listener.onRewardedVideoAdFailed(error);
            return;
        }
        ready = true;
        listener.onRewardedVideoAdLoaded();
    }

    public boolean isAdReady() {
        return ready;
    }

    /**
     * Always rewards and closes at once, whereas the real SDK rewards only after enough viewing
     * and closes on the user's action.
     */
    public void show(Activity activity) {
        ready = false;
        listener.onRewardedVideoAdPlayStart(new ATAdInfo());
        listener.onReward(new ATAdInfo());
        listener.onRewardedVideoAdClosed(new ATAdInfo());
    }
}
