// Stand-in for the TopOn SDK (com.anythink): a splash ad that shows a plain placeholder in the
// given container and dismisses itself after a short countdown on the main looper.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import java.util.Map;

public class ATSplashAd {
    public static final long COUNTDOWN_MILLIS = 3000;

    private final String placementId;
    private final ATSplashAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready = false;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        AdError error = AdError.forPlacement(placementId);
        if (error != null) {
            listener.onNoAdError(error);
            return;
        }
        ready = true;
        listener.onAdLoaded(false);
    }

    public boolean isAdReady() {
        return ready;
    }

    /** The ad's size hints; the placeholder fills the container whatever they say. */
    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    /**
     * Always adds a plain view and dismisses after the fixed COUNTDOWN_MILLIS with no skip,
     * whereas the real splash shows the loaded creative and has a skip control.
     */
    public void show(Activity activity, ViewGroup container) {
        ready = false;
        View ad = new View(activity);
        ad.setBackgroundColor(Color.rgb(230, 81, 0));
        container.addView(ad, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ViewGroup.LayoutParams size = container.getLayoutParams();
        Log.d("ATSplashAd", "shown in " + activity.getResources().getResourceEntryName(container.getId())
                + " " + size.width + "x" + size.height);
        listener.onAdShow(new ATAdInfo());
        handler.postDelayed(() -> listener.onAdDismiss(new ATAdInfo(), null), COUNTDOWN_MILLIS);
    }

    public void onDestory() {
        handler.removeCallbacksAndMessages(null);
    }
}
