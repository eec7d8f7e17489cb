/*
 * Stores string settings in the private "config" shared preferences and converts dp to pixels.
 */
package app.browser.installer;

import android.content.Context;

/**
 * 配置存取与尺寸换算。
 */
public class ApkInstaller {
    public static boolean DEBUG = false;
    private static final String PREFS = "config";

    public static String getConfig(Context context, String key, String defValue) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void setConfig(Context context, String key, String value) {
        // apply() updates memory at once and writes to disk later, so a getConfig right after
        // still sees the new value.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to nearest: 11 dp at density 1.5 is 16.5 + 0.5 =
        // 17.0, giving 17.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
