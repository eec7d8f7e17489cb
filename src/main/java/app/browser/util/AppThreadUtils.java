/*
 * Main-thread helpers built on one Handler bound to the main looper: a runnable runs at once when
 * already on the main thread, otherwise it is queued there.
 */
package app.browser.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

public class AppThreadUtils {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static Handler getHandler() {
        return handler;
    }

    public static void runInMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    public static void setStatusBarColor(Activity activity, int color) {
        // The flag must be set for setStatusBarColor to take effect on the window.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(color);
    }
}
