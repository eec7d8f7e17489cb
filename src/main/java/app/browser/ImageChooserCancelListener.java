/*
 * When the dialog is cancelled instead of a choice being made, calls the activity's
 * releaseUplaod().
 */
package app.browser;

import android.content.DialogInterface;

class ImageChooserCancelListener implements DialogInterface.OnCancelListener {

    final BrowserActivity browser;

    ImageChooserCancelListener(BrowserActivity activity) {
        browser = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        browser.releaseUplaod();
    }
}
