/*
 * A button listener that cancels its dialog, which runs any cancel listener and then dismisses it.
 */
package app.browser;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
