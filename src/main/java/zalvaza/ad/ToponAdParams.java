/*
 * Static credentials and placement ids read by the ad classes, plus the debug flag that
 * ToponSplash passes to initSdk.
 */
package zalvaza.ad;

public class ToponAdParams {

    public static String toponAppId = "YOUR_TOPON_APP_ID";

    public static String toponAppKey = "YOUR_TOPON_APP_KEY";

    public static String toponBannerId = "YOUR_TOPON_BANNER_PLACEMENT_ID";

    public static String toponRewardAdId = "YOUR_TOPON_REWARD_PLACEMENT_ID";

    public static String toponInterstitialId = "";

    public static String toponSplashId = "YOUR_TOPON_SPLASH_PLACEMENT_ID";

    public static boolean toponDebug = true;
}
