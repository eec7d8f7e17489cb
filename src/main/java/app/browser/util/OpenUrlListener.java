/*
 * Dialog button handler that parses the stored URL, starts an activity for it with a decoded
 * intent action, then dismisses the dialog.
 */
package app.browser.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.browser.StringDecoder;

class OpenUrlListener implements DialogInterface.OnClickListener {
    final String url;
    final Context context;

    OpenUrlListener(String url, Context context) {
        this.url = url;
        this.context = context;

    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(StringDecoder.decodeBase64Text(""), uri);
        context.startActivity(intent);
        // Dismissal runs only after startActivity, so an exception while starting the activity
        // leaves the dialog open.
        dialogInterface.dismiss();
    }

}
