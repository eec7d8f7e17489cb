/*
 * Dialog button handler that ends the whole process with exit status 0, whichever button index it
 * receives.
 */
package app.browser.util;

import android.content.DialogInterface;

class ExitClickListener implements DialogInterface.OnClickListener {
    final RegisterClickListener registerClickListener;

    ExitClickListener(RegisterClickListener registerClickListener) {
        this.registerClickListener = registerClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        System.exit(0);
    }
}
