/*
 * Keeps one ATInterstitial cycling through loads, and its listener reads the same atInterstitial
 * field the show path uses. A show request that finds nothing ready is dropped rather than queued:
 * it only starts a load for a later request.
 */
package zalvaza.ad;

import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;

import zalvaza.MainActivity;

/**
 * Interstitial loaded on creation; a close or a show while not ready starts a load.
 */
public class ToponInterstitial
{
    private ATInterstitial atInterstitial;

    public ToponInterstitial()
    {
        // The placement id is read once here, so later changes to
        // ToponAdParams.toponInterstitialId do not reach this instance.
        atInterstitial = new ATInterstitial(MainActivity.mainActivity, ToponAdParams.toponInterstitialId);
        atInterstitial.setAdListener(new ATInterstitialListener()
        {
            @Override
            public void onInterstitialAdLoaded() {
                Log.d("zalvaza_app_print","toponInterstitial 加载成功");
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError)
            {
                // A failure only logs and schedules no retry, so the next load comes from a close
                // or a showInterstitial call.
                Log.d("zalvaza_app_print","toponInterstitial 加载失败:" + adError.getFullErrorInfo());
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo entity)
            {
                Log.d("zalvaza_app_print","toponInterstitial 展示成功");
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo entity)
            {
                Log.d("zalvaza_app_print","toponInterstitial 关闭");
                // Starts the next load right after a close so that a later showInterstitial can
                // find an ad ready.
                atInterstitial.load();
            }
        });
        atInterstitial.load();
    }

    public void showInterstitial()
    {
        if (atInterstitial.isAdReady()) {
            atInterstitial.show(MainActivity.mainActivity);
        }
        else {
            // Nothing shows for this request; the load only prepares for the next call.
            atInterstitial.load();
        }
    }
}
