/*
 * Builds one banner view at construction, adds it to MainActivity's content and places it
 * bottom-centred at half the screen width. A show request made before an ad has loaded is recorded
 * in showBannerNow and starts a load. The load callback then shows the banner if a show was
 * requested and hides it otherwise. isAdLoaded and showBannerNow are the state shared between the
 * public methods and the listener.
 */
package zalvaza.ad;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import zalvaza.MainActivity;

public class ToponBanner
{
    private ATBannerView atBannerView;
    private FrameLayout.LayoutParams bannerLp;
    private boolean isAdLoaded = false;
    /**
     * A pending show request. It is cleared when the loaded callback honours it or when the banner
     * is closed.
     */
    private boolean showBannerNow = false;

    private int height = 0;
    private int width = 0;
    public ToponBanner()
    {
        initBanner();
    }
    public void initBanner()
    {
        // The aspect is fixed at 6:1; a 1080 px wide screen gives 540 x 90.
        width = MainActivity.ScreenWidth / 2;
        height = width / 6;
        bannerLp = new FrameLayout.LayoutParams(width, height);
        Log.d("zalvaza_app_print", "toponBanner宽高：" + width + "，" + height);

        //第一步，创建一个BannerView
        atBannerView = new ATBannerView(MainActivity.mainActivity);
        //设置广告位ID
        atBannerView.setPlacementId(ToponAdParams.toponBannerId);

        //设置BannerView宽、高
        atBannerView.setLayoutParams(new FrameLayout.LayoutParams(width, height));

        //第二步，将BannerView添加到自己的容器中
        MainActivity.mainActivity.addContentView(atBannerView, bannerLp);
        // The margins go on the same LayoutParams after addContentView and are then reapplied. On
        // a 1080 x 1920 screen this gives topMargin 1830 and leftMargin 270.
        bannerLp.topMargin = MainActivity.ScreenHeight - height;
        bannerLp.leftMargin = (MainActivity.ScreenWidth - width) / 2;
        atBannerView.setLayoutParams(bannerLp);

        //Banner广告的展示回调
        atBannerView.setBannerAdListener(new ATBannerListener()
        {
            @Override
            public void onBannerLoaded() {
                //BannerView加载成功回调
                Log.d("zalvaza_app_print","toponBanner 加载成功");
                isAdLoaded = true;
                // Only a pending showBanner request makes a freshly loaded banner visible;
                // otherwise it stays invisible.
                if (showBannerNow) {
                    showBanner();
                    showBannerNow = false;
                }
                else {
                    hideBanner();
                }
            }

            @Override
            public void onBannerFailed(AdError adError)
            {
                //BannerView加载失败回调
                Log.d("zalvaza_app_print","toponBanner 加载失败:" + adError.getFullErrorInfo());
                // showBannerNow is left as it is, so a pending request survives until a later load
                // succeeds or the banner is closed.
                isAdLoaded = false;
            }

            @Override
            public void onBannerClicked(ATAdInfo entity)
            {
                Log.d("zalvaza_app_print","toponBanner 点击");
            }

            @Override
            public void onBannerShow(ATAdInfo entity)
            {
                Log.d("zalvaza_app_print","toponBanner 展示成功");
            }

            @Override
            public void onBannerClose(ATAdInfo entity)
            {
                //点击关闭Banner后的回调

                Log.d("zalvaza_app_print","toponBanner 关闭");
                // Dropping the pending request stops a later load from showing the banner again.
                showBannerNow = false;
                hideBanner();
            }

            //BannerAd被自动刷新展示的回调
            //@param entity：当前展示的这一条广告对象信息
            @Override
            public void onBannerAutoRefreshed(ATAdInfo entity) {
                Log.d("zalvaza_app_print","toponBanner 自动刷新成功");
            }
            //BannerAd自动刷新失败的回调
            //@param adError，错误信息
            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
                Log.d("zalvaza_app_print","toponBanner 自动刷新失败");
            }
        });
    }

    public void showBanner()
    {
       Log.d("zalvaza_app", "ToponBanner showBanner");
        if (isAdLoaded) {
            Log.d("zalvaza_app", "ToponBanner showBanner" + "111");
            atBannerView.setVisibility(View.VISIBLE);
            bannerLp.topMargin = MainActivity.ScreenHeight - height;
            bannerLp.leftMargin = (MainActivity.ScreenWidth - width) / 2;
        }
        else {
            Log.d("zalvaza_app", "ToponBanner showBanner"+ "222");
            // The flag is set before loadAd so that onBannerLoaded knows to show the result.
            showBannerNow = true;
            atBannerView.loadAd();
        }
    }

    public void hideBanner()
    {
        if (atBannerView != null) {
            // INVISIBLE keeps the view's space in the layout. isAdLoaded is untouched, so a later
            // showBanner makes the banner visible again without a new load.
            atBannerView.setVisibility(View.INVISIBLE);
        }
    }

}
