/*
 * Cancel button for the permission prompt: it only dismisses the dialog, so no permission is
 * requested.
 */
package app.browser;

import android.content.DialogInterface;

class PermissionCancelListener implements DialogInterface.OnClickListener {

    final BrowserActivity browser;

    PermissionCancelListener(BrowserActivity activity) {
        browser = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
