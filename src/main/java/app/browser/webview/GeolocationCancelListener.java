/*
 * Click listener for the geolocation prompt's cancel button; its click does nothing, so the
 * permission callback is not called from here.
 */
package app.browser.webview;

import android.content.DialogInterface;

class GeolocationCancelListener implements DialogInterface.OnClickListener {
    final BrowserChromeClient chromeClient;

    GeolocationCancelListener(BrowserChromeClient browserChromeClient) {
        this.chromeClient = browserChromeClient;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
