/*
 * Reads the active network from the connectivity service; each check returns false when the
 * service or active network is missing.
 */
package app.browser.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    private static NetworkInfo activeInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifiAvailable(Context context) {
        NetworkInfo info = activeInfo(context);
        // Wi-Fi counts only when it is the active network and connected, so a Wi-Fi link that is
        // not the active network yields false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeInfo(context);
        // isAvailable can be true before a connection is made, so this may return true where
        // isNetworkConnected returns false.
        return info != null && info.isAvailable();
    }
}
