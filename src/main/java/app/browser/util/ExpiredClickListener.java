/*
 * Dialog button handler that reopens registration: it passes the stored activity, name and addUrl
 * unchanged to RegisterHelper.showRegister.
 */
package app.browser.util;

import android.app.Activity;
import android.content.DialogInterface;

class ExpiredClickListener implements DialogInterface.OnClickListener {
    final Activity context;
    final String name;
    final String addUrl;

    ExpiredClickListener(Activity context, String name, String addUrl) {
        this.context = context;
        this.name = name;
        this.addUrl = addUrl;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        RegisterHelper.showRegister(context, name, addUrl);
    }
}
