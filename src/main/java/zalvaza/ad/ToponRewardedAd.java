/*
 * Wraps one rewarded video and answers each show request with a JSONObject {"earned": boolean}
 * through a ValueCallback. A ready ad stores the callback and shows. onReward sets isRewarded, and
 * onRewardedVideoAdClosed passes it to the stored callback, clears it and reloads. When no ad is
 * ready, the callback gets earned false at once and a load starts, so every request gets an answer
 * without waiting.
 */
package zalvaza.ad;

import android.util.Log;
import android.webkit.ValueCallback;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;

import org.json.JSONException;
import org.json.JSONObject;

import zalvaza.MainActivity;

/**
 * Rewarded video loaded on creation; a close or a show while not ready starts a load.
 */
public class ToponRewardedAd
{
    private ATRewardVideoAd atRewardVideoAd;
    /**
     * This is the callback of the latest show that found an ad ready. It is null until then and is
     * not cleared after a close.
     */
    private ValueCallback<JSONObject> rewardCallback;
    /**
     * Set only by onReward between a show and its close. It is cleared after each close so that a
     * later show granting nothing reports false.
     */
    private boolean isRewarded = false;

    public ToponRewardedAd()
    {
        atRewardVideoAd = new ATRewardVideoAd(MainActivity.mainActivity, ToponAdParams.toponRewardAdId);
        atRewardVideoAd.setAdListener(new ATRewardVideoListener()
        {
            @Override
            public void onRewardedVideoAdLoaded() {
                Log.d("zalvaza_app_print","toponRewardedAd 加载成功");
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError)
            {
                Log.d("zalvaza_app_print","toponRewardedAd 加载失败:" + adError.getFullErrorInfo());
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo entity)
            {
                Log.d("zalvaza_app_print","toponRewardedAd 展示成功");
            }

            @Override
            public void onReward(ATAdInfo entity)
            {
                Log.d("zalvaza_app_print","toponRewardedAd 获得奖励");
                isRewarded = true;
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo entity)
            {
                Log.d("zalvaza_app_print","toponRewardedAd 关闭");
                try {
                    // For example, onReward followed by a close sends {"earned":true}, while a
                    // close with no onReward sends {"earned":false}.
                    rewardCallback.onReceiveValue(new JSONObject().put("earned", isRewarded));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The flag is reset after the callback so that the value sent belongs to this
                // show.
                isRewarded = false;
                atRewardVideoAd.load();
            }
        });
        atRewardVideoAd.load();
    }

    public void showRewardedAd(ValueCallback<JSONObject> callback) throws JSONException
    {
        if (atRewardVideoAd.isAdReady()) {
            // The callback is stored before show so the close handler finds it even if the close
            // is reported during show.
            rewardCallback = callback;
            atRewardVideoAd.show(MainActivity.mainActivity);
        }
        else {
            // Answers immediately instead of waiting for the load that follows; the callback
            // passed here is not stored.
            callback.onReceiveValue(new JSONObject().put("earned", false));
            atRewardVideoAd.load();
        }
    }
}
