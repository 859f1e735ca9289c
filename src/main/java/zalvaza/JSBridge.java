/*
 * Exposes the game page's native calls to ToponAdManager. WebView invokes @JavascriptInterface
 * methods on its own background thread, so each method posts its work to the UI thread through
 * runOnUi. Replies reach the page only as script strings evaluated by CallJs.
 */
package zalvaza;

import android.webkit.JavascriptInterface;

import org.json.JSONException;

import zalvaza.ad.ToponAdManager;

/**
 * The game's way to ToponAdManager: each call runs on the UI thread, and answers go back to the
 * game's JavaScript through CallJs.
 */
public class JSBridge
{
    private static void runOnUi(Runnable action)
    {
        // Relies on MainActivity.onCreate having set mainActivity; before that this call throws a
        // NullPointerException.
        MainActivity.mainActivity.runOnUiThread(action);
    }

    public static void CallJs(final String js)
    {
        // evaluateJavascript must run on the UI thread, so CallJs posts even when its caller is
        // already there. The null callback discards the script's return value.
        runOnUi(() -> MainActivity.mainActivity.webView.evaluateJavascript(js, null));
    }

    @JavascriptInterface
    public void login()
    {
        // Nothing is returned here; AppTest expects the reply to come back through CallJs as
        // zs.Native.onLoginResult.
        runOnUi(() -> ToponAdManager.getInstance().getDeviceId());
    }

    @JavascriptInterface
    public void showBanner()
    {
        runOnUi(() -> ToponAdManager.getInstance().showBanner());
    }

    @JavascriptInterface
    public void hideBanner()
    {
        runOnUi(() -> ToponAdManager.getInstance().hideBanner());
    }

    @JavascriptInterface
    public void showInterstitial()
    {
        runOnUi(() -> ToponAdManager.getInstance().showInterstitial());
    }

    @JavascriptInterface
    public void showRewardAd()
    {
        runOnUi(() -> {
            try {
                // The JSONObject's toString is spliced in as a JS object literal, so
                // {"earned":true} becomes zs.Native.onRewardResult({"earned":true});.
                ToponAdManager.getInstance().showRewardAd(result -> CallJs("zs.Native.onRewardResult(" + result + ");"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }
}
