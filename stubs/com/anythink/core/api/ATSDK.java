// Stand-in for the TopOn SDK (com.anythink): initialisation and the test-mode device info.
package com.anythink.core.api;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import java.util.Map;

import org.json.JSONObject;

public class ATSDK {
    private static final String TAG = "ATSDK";

    public static void setNetworkLogDebug(boolean debug) {
        Log.d(TAG, "network log debug: " + debug);
    }

    public static String getSDKVersionName() {
        return "stand-in";
    }

    public static void integrationChecking(Context context) {
        Log.d(TAG, "integration checking: " + context.getPackageName());
    }

    /**
     * Only logs and ignores appKey, whereas the real init starts the SDK.
     */
    public static void init(Context context, String appId, String appKey) {
        Log.d(TAG, "init: app id " + appId);
    }

    /** OAID is empty: no OAID provider here. AndroidID is empty where Settings.Secure holds none. */
    public static void testModeDeviceInfo(Context context, DeviceInfoCallback callback) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        callback.deviceInfo(new JSONObject(Map.of("OAID", "", "AndroidID", androidId == null ? "" : androidId)).toString());
    }
}
