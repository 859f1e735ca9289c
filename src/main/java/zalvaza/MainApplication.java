/*
 * mainApplication stays null until this onCreate runs, which Android does before any activity is
 * created.
 */
package zalvaza;

import android.app.Application;

/**
 * The app's Application, kept in a static so the ad SDK and the stored device id can reach it.
 */
public class MainApplication extends Application
{
    public static MainApplication mainApplication;

    @Override
    public void onCreate()
    {
        super.onCreate();
        mainApplication = this;
    }
}
