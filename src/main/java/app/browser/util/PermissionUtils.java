/*
 * Checks a list of permissions with Context.checkSelfPermission, logging each result, and requests
 * the whole set from the activity when any one is missing.
 */
package app.browser.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import app.browser.StringDecoder;

/**
 * Android 6.0以上手机动态获取权限工具类
 */
public class PermissionUtils {

    public static boolean isHasPermisssions(Context context, String[] permissions) {
        // The result stays false when the context or array is null, when the array is empty, or
        // when every entry is null or empty. Such input therefore counts as not granted.
        boolean result = false;
        if (context != null && permissions != null && permissions.length > 0) {
            for (String permission : permissions) {
                if (permission != null && !permission.equals("")) {
                    if (PackageManager.PERMISSION_GRANTED == context.checkSelfPermission(permission)) {
                        result = true;
                    } else {
                        result = false;
                    }
                    Log.i(StringDecoder.decodeBase64Text(""), permission + ":" + result);
                    // Returns false at the first denied permission. For example, with {A granted,
                    // B denied, C}, it logs A and B and never checks C.
                    if (!result) return false;
                }
            }
        }
        return result;
    }

    public static void requestPermisssions(Context context, String[] permissions, int requestCode) {
        if (context != null && permissions != null && permissions.length > 0) {
            // When the check fails, the full array is requested again, granted entries included,
            // and the context must be an Activity.
            if (!isHasPermisssions(context, permissions)) {
                ((Activity)context).requestPermissions(permissions, requestCode);
            }
        }
    }
}
