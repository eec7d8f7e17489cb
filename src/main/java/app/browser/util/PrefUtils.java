/*
 * Reads a boolean from shared preferences named after the app's package, a file separate from
 * ApkInstaller's "config".
 */
package app.browser.util;

import android.content.Context;

public class PrefUtils {
    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getBoolean(key, defValue);
    }
}
