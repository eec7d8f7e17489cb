/*
 * Button handler that only dismisses the given AdDialog, with no callback.
 */
package app.browser;

import android.view.View;

class DialogDismissOnClickListener implements View.OnClickListener {
    final AdDialog dialog;

    DialogDismissOnClickListener(AdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
