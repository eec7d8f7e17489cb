/*
 * Dialog button handler that closes the browser activity by calling finish(), whichever button
 * index is passed.
 */
package app.browser;

import android.content.DialogInterface;

class FinishOnClickListener implements DialogInterface.OnClickListener {
    final BrowserActivity browser;

    FinishOnClickListener(BrowserActivity activity) {
        browser = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        browser.finish();
    }
}
