/*
 * Cancel handler for the dialogs NetworkCheckTask shows; it only dismisses the dialog it was
 * clicked in.
 */
package app.browser;

import android.content.DialogInterface;

class DismissOnClickListener implements DialogInterface.OnClickListener {
    final NetworkCheckTask task;

    DismissOnClickListener(NetworkCheckTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
