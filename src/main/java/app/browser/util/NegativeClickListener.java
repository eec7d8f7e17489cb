/*
 * Negative button handler: when hasClose is true it closes the dialog, otherwise it ends the whole
 * process with System.exit(0).
 */
package app.browser.util;

import android.content.DialogInterface;

class NegativeClickListener implements DialogInterface.OnClickListener {
    final boolean hasClose;

    NegativeClickListener(boolean hasClose) {
        this.hasClose = hasClose;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (hasClose) {
            dialogInterface.dismiss();
        } else {
            System.exit(0);
        }
    }
}
