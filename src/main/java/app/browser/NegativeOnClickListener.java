/*
 * Cancel-button handler for an AdDialog that, unlike the confirm handler, calls negativeListener
 * before dismissing.
 */
package app.browser;

import android.view.View;

class NegativeOnClickListener implements View.OnClickListener {
    final AdDialog dialog;

    NegativeOnClickListener(AdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            if (dialog.negativeListener != null) {
                dialog.negativeListener.onClick(dialog, 0);
            }
            // If negativeListener throws, this dismiss is skipped, because the catch swallows the
            // error.
            dialog.dismiss();
        } catch (Exception ex) {

        }
    }
}
