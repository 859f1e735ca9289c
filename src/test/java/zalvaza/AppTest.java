/*
 * Robolectric tests that drive the app as a host would. Each test starts MainActivity, optionally
 * runs the ToponSplash it launches and advances the main looper, then calls JSBridge and checks
 * the banner view, the last evaluated JavaScript and the app's log lines. Every test begins with
 * no ToponAdManager instance and with ToponAdParams as first seen, and may blank an id to force
 * the stubs' load failure.
 */
package zalvaza;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerView;
import com.anythink.splashad.api.ATSplashAd;
import com.cszs.zqtpjh.nearme.gamecenter.R;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import zalvaza.ad.ToponAdManager;
import zalvaza.ad.ToponAdParams;
import zalvaza.ad.ToponSplash;

@RunWith(RobolectricTestRunner.class)
public class AppTest
{
    private static final Map<Field, Object> SHIPPED_PARAMS = new HashMap<>();
    /**
     * This duration is long enough for the splash stub's delayed dismiss to fire when the looper
     * is idled for it.
     */
    private static final Duration COUNTDOWN = Duration.ofMillis(ATSplashAd.COUNTDOWN_MILLIS);
    /**
     * Matches the login reply when no ANDROID_ID is set: a quoted id of 20 letters and digits,
     * with the dots and parentheses escaped.
     */
    private static final String STORED_ID = "zs\\.Native\\.onLoginResult\\('[A-Za-z0-9]{20}'\\);";

    private MainActivity activity;
    private JSBridge bridge;
    private ActivityController<ToponSplash> splashController;
    private ToponSplash splash;

    @Before
    public void freshManagerAndShippedParams() throws Exception
    {
        // Clears the private singleton so no test inherits the manager an earlier test created.
        Field instance = ToponAdManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        for (Field param : ToponAdParams.class.getFields()) {
            // putIfAbsent keeps the first value seen, so a field that a test blanked is restored
            // rather than recorded.
            SHIPPED_PARAMS.putIfAbsent(param, param.get(null));
            param.set(null, SHIPPED_PARAMS.get(param));
        }
    }

    /** Launches MainActivity as the host does, then the splash it starts unless splashTime is null. */
    private void launch(Duration splashTime)
    {
        // setup runs create through resume and visible, so JSBridge is registered and the splash
        // Intent is queued by the time it returns.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        bridge = (JSBridge) shadowOf(activity.webView).getJavascriptInterface("JSBridge");
        // Robolectric only records the Intent MainActivity started, so the splash is built by hand
        // below.
        Intent splashIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ToponSplash.class.getName(), splashIntent.getComponent().getClassName());
        if (splashTime != null) {
            splashController = Robolectric.buildActivity(ToponSplash.class, splashIntent).setup();
            splash = splashController.get();
            // Runs main-looper tasks due within splashTime; Duration.ZERO runs only what is
            // already due and leaves the splash's dismiss pending.
            shadowOf(Looper.getMainLooper()).idleFor(splashTime);
        }
    }

    private ATBannerView banner()
    {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The banner is taken to be the content view's last child; while only the WebView is
        // there, the instanceof check gives null.
        View last = content.getChildAt(content.getChildCount() - 1);
        return last instanceof ATBannerView ? (ATBannerView) last : null;
    }

    private String lastJs()
    {
        return shadowOf(activity.webView).getLastEvaluatedJavascript();
    }

    private boolean logged(String message)
    {
        // Matches whole messages, so the expected strings must equal the logged text exactly,
        // error info included.
        return ShadowLog.getLogsForTag("zalvaza_app_print").stream().anyMatch(log -> log.msg.equals(message));
    }

    @Test
    public void appStartShowsSplashThenInitialisesSdk()
    {
        launch(Duration.ZERO);
        assertNotNull(bridge);
        FrameLayout container = splash.findViewById(R.id.splash_ad_container);
        // While the splash shows, its container holds one placeholder sized to the full screen
        // height, and no banner exists yet.
        assertEquals(1, container.getChildCount());
        assertEquals(MainActivity.ScreenHeight, container.getLayoutParams().height);
        assertFalse(splash.isFinishing());
        assertNull(banner());

        // Idling for the countdown fires onAdDismiss, which must finish the splash and add the
        // banner to MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(COUNTDOWN);
        assertTrue(splash.isFinishing());
        assertNotNull(banner());
        splashController.pause().stop().destroy();
    }

    @Test
    public void splashWithNoAdInitialisesSdkAtOnce()
    {
        // An empty id makes the splash stub call onNoAdError, so the splash must finish and set up
        // the SDK without any countdown.
        ToponAdParams.toponSplashId = "";
        launch(Duration.ZERO);
        assertTrue(splash.isFinishing());
        assertNotNull(banner());
    }

    @Test
    public void loginGivesAndroidIdElseTheStoredId()
    {
        launch(null);
        bridge.login();
        String stored = lastJs();
        // With no ANDROID_ID the reply carries a generated id. The repeated call must give the
        // same id, so it is stored rather than regenerated.
        assertTrue(stored, stored.matches(STORED_ID));
        bridge.login();
        assertEquals(stored, lastJs());

        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        bridge.login();
        assertEquals("zs.Native.onLoginResult('a1b2c3');", lastJs());
        // With the app id blanked, the stored id comes back even though ANDROID_ID is now set.
        ToponAdParams.toponAppId = "";
        bridge.login();
        assertEquals(stored, lastJs());
    }

    @Test
    public void bannerShowsBottomCentredAndHidesOnHideOrClose()
    {
        launch(COUNTDOWN);
        bridge.showBanner();
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) banner().getLayoutParams();
        assertEquals(View.VISIBLE, banner().getVisibility());
        // For a 1080 by 1920 screen this gives a width of 540, a height of 540/6 = 90, a top
        // margin of 1920 - 90 = 1830 and a left margin of (1080 - 540)/2 = 270.
        assertEquals(MainActivity.ScreenWidth / 2, lp.width);
        assertEquals(lp.width / 6, lp.height);
        assertEquals(MainActivity.ScreenHeight - lp.height, lp.topMargin);
        assertEquals((MainActivity.ScreenWidth - lp.width) / 2, lp.leftMargin);

        bridge.hideBanner();
        assertEquals(View.INVISIBLE, banner().getVisibility());
        bridge.showBanner();
        // A click on the banner stub reports a close, which must hide the banner.
        banner().performClick();
        assertEquals(View.INVISIBLE, banner().getVisibility());
    }

    @Test
    public void failedBannerLoadKeepsTheShowPending()
    {
        ToponAdParams.toponBannerId = "";
        launch(COUNTDOWN);
        bridge.showBanner();
        // The load failed, so the show request must stay pending until a later load succeeds.
        assertTrue(logged("toponBanner 加载失败:placement id is empty"));

        banner().setPlacementId("retry");
        // This load succeeds, and the banner must then become visible without another showBanner
        // call.
        banner().loadAd();
        assertEquals(View.VISIBLE, banner().getVisibility());
    }

    @Test
    public void callsBeforeInitSdkDoNothing()
    {
        // Without the splash the SDK is never set up, so no bridge call may add a banner, evaluate
        // JS or log.
        launch(null);
        bridge.showBanner();
        bridge.hideBanner();
        bridge.showInterstitial();
        bridge.showRewardAd();
        assertNull(banner());
        assertNull(lastJs());
        assertTrue(ShadowLog.getLogsForTag("zalvaza_app_print").isEmpty());
    }

    @Test
    public void interstitialShowsOnlyWithAnId()
    {
        launch(COUNTDOWN);
        bridge.showInterstitial();
        // The test expects the shipped interstitial id to be empty, so this show only logs a load
        // failure.
        assertTrue(logged("toponInterstitial 加载失败:placement id is empty"));
        assertFalse(logged("toponInterstitial 展示成功"));

        // Set before launching again, because ToponInterstitial reads its id only in its
        // constructor.
        ToponAdParams.toponInterstitialId = "interstitial";
        launch(COUNTDOWN);
        bridge.showInterstitial();
        assertTrue(logged("toponInterstitial 展示成功"));
    }

    @Test
    public void rewardedVideoReportsEarnedElseNotWhenNotReady()
    {
        launch(COUNTDOWN);
        bridge.showRewardAd();
        // The reward stub rewards before closing, so a ready ad reports earned true.
        assertEquals("zs.Native.onRewardResult({\"earned\":true});", lastJs());

        ToponAdParams.toponRewardAdId = "";
        launch(COUNTDOWN);
        bridge.showRewardAd();
        // With no id nothing ever becomes ready, so the reply is earned false at once.
        assertEquals("zs.Native.onRewardResult({\"earned\":false});", lastJs());
    }
}
