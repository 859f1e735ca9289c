// Stand-in for the TopOn SDK (com.anythink): a banner view that shows a plain placeholder once
// loaded. A tap on it stands for the banner's close button.
package com.anythink.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public class ATBannerView extends TextView {
    private String placementId;
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setOnClickListener(v -> listener.onBannerClose(new ATAdInfo()));
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    /**
     * In this stub the load completes at once and fails only for an empty id, while the real
     * banner loads over the network and reports later.
     */
    public void loadAd() {
        AdError error = AdError.forPlacement(placementId);
        if (error != null) {
            listener.onBannerFailed(error);
            return;
        }
        setBackgroundColor(Color.rgb(21, 101, 192));
        setText("Ad (tap to close)");
        listener.onBannerLoaded();
        if (getVisibility() == VISIBLE) {
            listener.onBannerShow(new ATAdInfo());
        }
    }
}
