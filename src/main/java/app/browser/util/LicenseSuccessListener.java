/*
 * Dialog button handler whose only action is to dismiss the dialog it belongs to.
 */
package app.browser.util;

import android.content.DialogInterface;

class LicenseSuccessListener implements DialogInterface.OnClickListener {
    final RegisterClickListener registerClickListener;

    LicenseSuccessListener(RegisterClickListener registerClickListener) {
        this.registerClickListener = registerClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
