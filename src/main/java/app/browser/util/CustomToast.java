/*
 * Toast subclass whose four static showToast overloads each forward the context and either the
 * text or a string resource id to ToastUtils.showLongToast; setText writes to messageView instead
 * of the base toast's own text.
 */
package app.browser.util;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 消息提示
 */
public class CustomToast extends Toast {
    private static CustomToast sCurrentToast, sPendingToast;
    TextView messageView;

    public CustomToast(Context context) {
        super(context);
    }

    public static void showToast(Context context, String message, int duration) {
        ToastUtils.showLongToast(context, message);
    }

    public static void showToast(Context context, String message, int duration,
                                 boolean singleMode) {
        ToastUtils.showLongToast(context, message);
    }

    public static void showToast(Context context, int resId, int duration) {
        ToastUtils.showLongToast(context, resId);
    }

    public static void showToast(Context context, int resId, int duration,
                                 boolean singleMode) {
        ToastUtils.showLongToast(context, resId);
    }

    /**
     * Overrides the base setter so the text goes to messageView, which must have been assigned
     * before this is called.
     */
    @Override
    public void setText(CharSequence s) {
        messageView.setText(s);
    }
}
