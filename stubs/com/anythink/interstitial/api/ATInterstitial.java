// Stand-in for the TopOn SDK (com.anythink): an interstitial that, when shown, reports its show
// and then its close.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public class ATInterstitial {
    private final String placementId;
    private ATInterstitialListener listener;
    private boolean ready = false;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        AdError error = AdError.forPlacement(placementId);
        if (error != null) {
            listener.onInterstitialAdLoadFail(error);
            return;
        }
        ready = true;
        listener.onInterstitialAdLoaded();
    }

    public boolean isAdReady() {
        return ready;
    }

    /**
     * Reports show then close at once without displaying anything; the real interstitial closes
     * when the user closes it.
     */
    public void show(Activity activity) {
        ready = false;
        listener.onInterstitialAdShow(new ATAdInfo());
        listener.onInterstitialAdClose(new ATAdInfo());
    }
}
