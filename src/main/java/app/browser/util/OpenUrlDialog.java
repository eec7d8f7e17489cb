/*
 * Builds and shows an alert dialog with a title, the given message and two buttons. The negative
 * button gets a NegativeClickListener told whether closing is allowed, and the positive button
 * gets an OpenUrlListener holding the url and context.
 */
package app.browser.util;

import android.app.AlertDialog;
import android.content.Context;

import app.browser.R;

public class OpenUrlDialog {
    public static void show(Context context, String message, String url, boolean hasClose) {
        AlertDialog dlg = new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.cccfjjhfejl))
                .setMessage(message)
                .setCancelable(hasClose)
                .setNegativeButton(context.getString(R.string.aafcfffcehe),
                        new NegativeClickListener(hasClose))
                .setPositiveButton(context.getString(R.string.bebfafcaeeg),
                        new OpenUrlListener(url, context)).create();
        if (!hasClose) {
            dlg.setCancelable(false);
        }
        dlg.show();
    }
}
