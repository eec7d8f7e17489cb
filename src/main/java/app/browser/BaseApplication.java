/*
 * Sets up process-wide state for the app. MultiDex is installed at attach time; onCreate then sets
 * up configuration, the download library, an optional Umeng pre-init, the singleton instance, the
 * main thread ID and handler, and screen metrics. getInstance and getContext throw
 * IllegalStateException if they are used before onCreate has stored the instance.
 */
package app.browser;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import androidx.multidex.MultiDex;

import com.liulishuo.filedownloader.FileDownloader;
import com.umeng.commonsdk.UMConfigure;

import app.browser.util.ScreenInfo;

public class BaseApplication extends Application {

    private static Handler mainHandler;
    private static int mainThreadId;

    public static boolean isAdEnabled = true;
    private static BaseApplication instance;
    public static float screenDensity;
    public static int photoRequestCode = 33221;
    public static int cameraRequestCode = 33231;
    public static boolean isAppReady = false;
    public static int downloadRequestCode = 332341;

    public static Handler getHandler() {
        return mainHandler;
    }

    public static Context getContext() {
        return getInstance();
    }

    public static int getMainThreadId() {
        return mainThreadId;
    }

    public static BaseApplication getInstance() {
        if (instance == null) {
            throw new IllegalStateException();
        }

        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing MultiDex in attachBaseContext loads the secondary dex files before onCreate
        // runs code that may live in them.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // AppConfig.init runs before the Umeng key below is read.
        AppConfig.init();

        FileDownloader.init(this.getApplicationContext());

        if (!AppConfig.replaceflag_UMENG_APPKEY.equals("")) {
            // Umeng pre-init is skipped when the configured key is an empty string.
            UMConfigure.preInit(this, AppConfig.replaceflag_UMENG_APPKEY, this.getString(R.string.gfacebbhefs));
        }

        BaseApplication.instance = this;

        mainThreadId = android.os.Process.myTid();
        // A Handler built without a Looper binds to the calling thread. onCreate runs on the main
        // thread, so this handler posts to the main thread.
        mainHandler = new Handler();

        this.screenDensity = getResources().getDisplayMetrics().density;
        ScreenInfo.initApp(this);
    }
}
