/*
 * Caches screen size and status bar height, which stay 0 until initApp runs, and keeps a
 * URL-to-filename map used to name downloads.
 */
package app.browser.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import java.util.HashMap;
import java.util.Map;

import app.browser.BrowserActivity;

/**
 * 屏幕信息与下载地址的文件名。
 */
public class ScreenInfo {
    public static int screenWidth;
    public static int screenHeight;
    public static int sStatusBarHight;
    private static final Map<String, String> localNames = new HashMap<>();

    public static void initApp(Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        // The status bar height is looked up by name in the platform resources; an id of 0 means
        // not found, so the height stays 0.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        sStatusBarHight = id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public static void showToast(Context context, String msg) {
        ToastUtils.showToast(context, msg);
    }

    public static void putEndLocalName(String url, String name) {
        // A later put for the same URL replaces the earlier name.
        localNames.put(url, name);
    }

    /** 服务器给出的文件名, 没有时取地址的最后一段。 */
    public static String getLocalName(String url) {
        String name = localNames.get(url);
        if (name != null) return name;
        // Query and fragment are cut first: "/files/app.apk?v=2#top" becomes "/files/app.apk" and
        // then "app.apk"; a URL ending in "/" yields an empty name.
        String path = url.split("[?#]")[0];
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * The context must be a BrowserActivity or the cast throws ClassCastException.
     */
    public static void startDownload(String url, Context context) {
        ((BrowserActivity) context).down(url);
    }
}
