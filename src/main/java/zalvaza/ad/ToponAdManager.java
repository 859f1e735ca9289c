/*
 * Holds one shared manager that starts the ad SDK, creates the banner, interstitial, rewarded and
 * splash helpers, and forwards show and hide calls to them. The helpers stay null until initSdk
 * runs, so each forwarding method does nothing before that. getDeviceId works out a device id and
 * passes it to JavaScript through JSBridge as zs.Native.onLoginResult('<id>'), falling back to a
 * random id stored in SharedPreferences.
 */
package zalvaza.ad;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.webkit.ValueCallback;

import com.anythink.core.api.ATSDK;
import com.anythink.core.api.DeviceInfoCallback;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import zalvaza.JSBridge;
import zalvaza.MainActivity;
import zalvaza.MainApplication;
import zalvaza.util.Utils;

public class ToponAdManager
{
    /**
     * Created on the first getInstance call and returned by every later one.
     */
    private static ToponAdManager instance = null;
    private ToponBanner toponBanner;
    private ToponRewardedAd toponRewardedAd;
    private ToponInterstitial toponInterstitial;
    public ToponSplash toponSplash;

    public static ToponAdManager getInstance()
    {
        if (instance == null) {
            instance = new ToponAdManager();
        }
        return instance;
    }

    /**
     * The helpers are built only after ATSDK.init. isDebug only switches the SDK's network
     * logging.
     */
    public void initSdk(boolean isDebug)
    {
        ATSDK.setNetworkLogDebug(isDebug);
        Log.d("zalvaza_app_print", "toponSdk版本号：" + ATSDK.getSDKVersionName());

        //接入有效性测试
        ATSDK.integrationChecking(MainApplication.mainApplication);

        //SDK初始化
        ATSDK.init(MainApplication.mainApplication, ToponAdParams.toponAppId, ToponAdParams.toponAppKey);
        // ToponBanner's constructor attaches its view to MainActivity at once, so
        // MainActivity.mainActivity and its screen size must already be set here.
        toponBanner = new ToponBanner();
        toponInterstitial = new ToponInterstitial();
        toponRewardedAd = new ToponRewardedAd();
        toponSplash = new ToponSplash();
    }

    /**
     * An empty app id sends the stored random id at once. Otherwise the SDK's device info JSON is
     * tried in order: OAID, then AndroidID, then the stored id.
     */
    public void getDeviceId()
    {
        if (ToponAdParams.toponAppId.equals("") || ToponAdParams.toponAppId == null)
        {
            String deviceId = getDefaultDeviceId();
            /// 原生回调 zs.Native.onLoginResult
            JSBridge.CallJs(String.format(Locale.getDefault(), "zs.Native.onLoginResult('%s');", deviceId));
        }
        else {
            // The result arrives in this callback, so the JavaScript call is made from inside it
            // rather than after this method returns.
            ATSDK.testModeDeviceInfo(MainActivity.mainActivity, new DeviceInfoCallback() {
                @Override
                public void deviceInfo(String deviceInfoJson) {

                    Log.d("zalvaza_app_print", "topon获取的deviceId:" + deviceInfoJson);

                    try {
                        JSONObject object = new JSONObject(deviceInfoJson);
                        // getString throws JSONException when OAID is absent, which jumps to the
                        // catch block and skips the AndroidID attempt.
                        String deviceId = object.getString("OAID");

                        if (deviceId == "" || deviceId == null || deviceId.equals("")) {
                            deviceId = object.getString("AndroidID");
                        }

                        if (deviceId == "" || deviceId == null || deviceId.equals("")) {

                            deviceId = getDefaultDeviceId();

                        }
                        Log.d("zalvaza_app", "deviceId:" + deviceId);

                        /// 原生回调 zs.Native.onLoginResult
                        JSBridge.CallJs(String.format(Locale.getDefault(), "zs.Native.onLoginResult('%s');", deviceId));

                    } catch (JSONException e) {
                        // A parse failure or missing key still produces a login callback, using
                        // the stored fallback id.
                        e.printStackTrace();

                        String deviceId = getDefaultDeviceId();
                        /// 原生回调 zs.Native.onLoginResult
                        JSBridge.CallJs(String.format(Locale.getDefault(), "zs.Native.onLoginResult('%s');", deviceId));
                    }
                }
            });
        }
    }

    /**
     * The first call stores a 20-character random id under "deviceId" in "ZalvazaToponApp", and
     * later calls return that same value. commit writes synchronously and runs even when nothing
     * changed.
     */
    public String getDefaultDeviceId()
    {
        SharedPreferences mShare = MainApplication.mainApplication.getSharedPreferences("ZalvazaToponApp", Context.MODE_PRIVATE);
        // A new random default is generated on every call but is used only when no id is stored
        // yet.
        String deviceId = mShare.getString("deviceId", Utils.getRandomChar(20));
        SharedPreferences.Editor mEditor = mShare.edit();
        mEditor.putString("deviceId", deviceId);
        mEditor.commit();
        return deviceId;
    }

    public void showBanner()
    {
        if (toponBanner != null) {
            toponBanner.showBanner();
        }
    }

    public void hideBanner()
    {
        if (toponBanner != null) {
            toponBanner.hideBanner();
        }
    }

    public void showInterstitial()
    {
        if (toponInterstitial != null) {
            toponInterstitial.showInterstitial();
        }
    }

    /**
     * Before initSdk this returns without ever invoking the callback.
     */
    public void showRewardAd(ValueCallback<JSONObject> callback) throws JSONException {
        if (toponRewardedAd != null) {
            toponRewardedAd.showRewardedAd(callback);
        }
    }
}
