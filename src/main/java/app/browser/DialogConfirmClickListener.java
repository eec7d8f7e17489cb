/*
 * Confirm-button handler for an AdDialog that dismisses the dialog first, then calls its
 * positiveListener with which = 0 if one is set.
 */
package app.browser;

import android.view.View;

class DialogConfirmClickListener implements View.OnClickListener {
    final AdDialog dialog;

    DialogConfirmClickListener(AdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Any exception from the dismiss or the callback is swallowed, so a failing listener does
        // not break the click.
        try {
            dialog.dismiss();
            if (dialog.positiveListener != null) {
                dialog.positiveListener.onClick(dialog, 0);
            }
        } catch (Exception ex) {
        }
    }
}
