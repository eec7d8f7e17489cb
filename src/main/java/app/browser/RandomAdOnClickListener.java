/*
 * Dialog button handler that asks AdManager to add a random ad for the browser activity, passing
 * true, whichever button was pressed.
 */
package app.browser;

import android.content.DialogInterface;

import app.browser.util.AdManager;

class RandomAdOnClickListener implements DialogInterface.OnClickListener {
    final BrowserActivity browser;

    RandomAdOnClickListener(BrowserActivity activity) {
        browser = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AdManager.addRandomAd(true, browser.activity);
    }
}
