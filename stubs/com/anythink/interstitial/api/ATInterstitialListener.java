// Stand-in for the TopOn SDK (com.anythink): interstitial callbacks.
package com.anythink.interstitial.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public interface ATInterstitialListener {
    void onInterstitialAdLoaded();
    void onInterstitialAdLoadFail(AdError adError);
    void onInterstitialAdShow(ATAdInfo atAdInfo);
    void onInterstitialAdClose(ATAdInfo atAdInfo);
}
