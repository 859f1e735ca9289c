/*
 * Runs as a start-up Activity. onCreate inflates the splash layout and requests a splash ad, and
 * the listener callbacks decide what happens next. A load without timeout sizes the container to
 * the full display, passes that size to the ad and shows it. A timeout, a no-fill error or a
 * dismissal initialises the ad SDK through ToponAdManager and finishes this Activity without
 * starting another.
 */
package zalvaza.ad;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;
import com.anythink.splashad.api.IATSplashEyeAd;
import com.cszs.zqtpjh.nearme.gamecenter.R;

import java.util.HashMap;
import java.util.Map;

public class ToponSplash  extends Activity implements ATSplashAdListener{
    /**
     * Looked up and sized on the first showSplash only; later calls reuse it.
     */
    private FrameLayout container;

    /**
     * Created in onCreate with this Activity as its listener, and released in onDestroy.
     */
    private ATSplashAd splashAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.splash_ad_show);

        splashAd = new ATSplashAd(this, ToponAdParams.toponSplashId, this);
        splashAd.loadAd();
    }

    @Override
    public void onAdLoaded(boolean isTimeout) {
        // With isTimeout true this only logs. Leaving the Activity is done by the timeout, error
        // and dismiss callbacks.
        if (!isTimeout) {
            Log.d("zalvaza_app_print","topon开屏 加载成功");
            showSplash();
        }
        else {
            Log.d("zalvaza_app_print","topon开屏 加载失败");
        }
    }

    private void showSplash() {
        if (container == null) {
            container = findViewById(R.id.splash_ad_container);

            ViewGroup.LayoutParams layoutParams = container.getLayoutParams();

            int orientation = getResources().getConfiguration().orientation;

            // Each branch locks the sensor orientation to the current one, treating anything other
            // than landscape as portrait. Each also sizes the container to the full display, e.g.
            // 1080 x 2340 in portrait.
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

                layoutParams.width = getResources().getDisplayMetrics().widthPixels;
                layoutParams.height = getResources().getDisplayMetrics().heightPixels;
            } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

                layoutParams.width = getResources().getDisplayMetrics().widthPixels;
                layoutParams.height = getResources().getDisplayMetrics().heightPixels;
            }
            else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                layoutParams.width = getResources().getDisplayMetrics().widthPixels;
                layoutParams.height = getResources().getDisplayMetrics().heightPixels;
            }

            // The container size, in pixels, reaches the ad as local extras under key_width and
            // key_height.
            Map<String, Object> localParams = new HashMap<>();
            localParams.put("key_width", layoutParams.width);
            localParams.put("key_height", layoutParams.height);
            splashAd.setLocalExtra(localParams);
        }

        // If the ad is not ready, loadAd runs again and the next onAdLoaded re-enters here.
        // container is already set by then, so the sizing step is skipped.
        if (splashAd.isAdReady()) {
            Log.i("zalvaza_app_print", "SplashAd is ready to show.");

            splashAd.show(this, container);
        } else {
            Log.i("", "SplashAd isn't ready to show, start to request.");
            splashAd.loadAd();
        }
    }

    @Override
    public void onAdLoadTimeout() {
        Log.d("zalvaza_app_print","topon开屏 加载超时");
        jumpToMainActivity();
    }

    @Override
    public void onNoAdError(AdError adError) {
        Log.d("zalvaza_app_print","topon开屏 加载失败:" + adError.getFullErrorInfo());
        jumpToMainActivity();
    }

    @Override
    public void onAdShow(ATAdInfo atAdInfo) {
        Log.d("zalvaza_app_print","topon开屏 展示");
    }

    @Override
    public void onAdClick(ATAdInfo atAdInfo) {

    }

    @Override
    public void onAdDismiss(ATAdInfo atAdInfo, IATSplashEyeAd iatSplashEyeAd) {
        Log.d("zalvaza_app_print","topon开屏 dismiss");
        jumpToMainActivity();
    }

    private void jumpToMainActivity() {
        Log.d("zalvaza_app_print","跳走了");
        // The SDK and the other ad helpers start here, after the splash flow ends, using the debug
        // flag from ToponAdParams.
        ToponAdManager.getInstance().initSdk(ToponAdParams.toponDebug);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before onCreate assigned splashAd.
        if (splashAd != null) {
            splashAd.onDestory();
        }
    }
}
