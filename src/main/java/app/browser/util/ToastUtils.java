/*
 * Shows toasts from any thread by wrapping each message in a task run through
 * AppThreadUtils.runInMainThread.
 */
package app.browser.util;

import android.app.Activity;
import android.content.Context;

public class ToastUtils {

    public static void showToast(Context context, String msg) {
        AppThreadUtils.runInMainThread(new ContextToastTask(context, msg));
    }

    public static void showToast(Context context, int resId) {
        // The string is resolved on the calling thread before being handed on.
        showToast(context, context.getString(resId));
    }

    public static void showLongToast(Context context, String msg) {
        // Activity contexts get an ActivityToastTask, all others a ContextToastTask.
        AppThreadUtils.runInMainThread(context instanceof Activity ? new ActivityToastTask((Activity) context, msg) : new ContextToastTask(context, msg));
    }

    public static void showLongToast(Context context, int resId) {
        showLongToast(context, context.getString(resId));
    }
}
