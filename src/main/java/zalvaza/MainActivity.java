/*
 * Single game activity that publishes itself and the display size in statics, which JSBridge, the
 * ad classes and the tests read.
 */
package zalvaza;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.webkit.WebView;

import zalvaza.ad.ToponSplash;

/**
 * Hosts the game page with JSBridge, then starts the splash, whose end builds the banner here.
 */
public class MainActivity extends Activity
{
    public static MainActivity mainActivity;
    public static int ScreenWidth;
    public static int ScreenHeight;
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Set first so that anything reaching MainActivity.mainActivity finds it; a recreated
        // activity overwrites it.
        mainActivity = this;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Pixel sizes are read once here; AppTest expects the splash container and the banner to
        // be sized from them.
        ScreenWidth = metrics.widthPixels;
        ScreenHeight = metrics.heightPixels;

        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // Registered before loadUrl, since an added interface only appears in pages loaded
        // afterwards.
        webView.addJavascriptInterface(new JSBridge(), "JSBridge");
        setContentView(webView);
        webView.loadUrl("file:///android_asset/index.html");

        startActivity(new Intent(this, ToponSplash.class));
    }
}
