package app.browser.util;

import android.app.AlertDialog;
import android.content.Context;

import app.browser.R;

public class OpenUrlDialog {
    public static void show(Context context, String url, String openurl, boolean hasClose) {
        AlertDialog dlg = new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.cccfjjhfejl))
                .setMessage(url)
                .setCancelable(hasClose)
                .setNegativeButton(context.getString(R.string.aafcfffcehe),
                        new NegativeClickListener(hasClose))
                .setPositiveButton(context.getString(R.string.bebfafcaeeg),
                        new OpenUrlListener(openurl, context)).create();
        if (!hasClose) {
            dlg.setCancelable(false);
        }
        dlg.show();
    }
}
