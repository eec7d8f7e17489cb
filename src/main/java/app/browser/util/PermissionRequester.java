/*
 * Checks runtime permissions through the AndroidX compat helpers and asks the system for them when
 * any is missing. requestPermissions reports through the callback at once. It reports false when a
 * request was launched, and true when all permissions were already held or the platform predates
 * runtime permissions. The user's answer to the request never reaches the callback.
 */
package app.browser.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.browser.StringDecoder;

/**
 * 动态权限申请类
 */
public class PermissionRequester {


    private static String[] PERMISSIONS_STORAGE = {StringDecoder.decodeBase64Text(""),
            StringDecoder.decodeBase64Text("")};
    private static int REQUEST_PERMISSION_CODE = 2;

    public static boolean hasPermission(Context context, String permition) {
        if (ContextCompat.checkSelfPermission(context, permition) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    /**
     * When a request is needed, the context must be an Activity because it is cast for the system
     * dialog. A null context returns without calling the callback.
     */
    public static void requestPermissions(Context c, PermissionCallback callback, String... permissions) {
        if (c == null) {
            return;
        }
        // Below Marshmallow, permissions are granted at install, so true is reported without any
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean request = false;
            // The loop stops at the first permission not granted. An empty list leaves request
            // false, so true is reported.
            for (String pm : permissions) {
                if (ActivityCompat.checkSelfPermission(c, pm) != PackageManager.PERMISSION_GRANTED) {
                    request = true;
                    break;
                }
            }
            if (request) {
                ActivityCompat.requestPermissions((Activity) c, permissions, 1);
                if (callback != null) {
                    callback.CallBack(false);
                }
            } else {
                if (callback != null) {
                    callback.CallBack(true);
                }
            }
        } else {
            if (callback != null) {
                callback.CallBack(true);
            }
        }
    }
}
