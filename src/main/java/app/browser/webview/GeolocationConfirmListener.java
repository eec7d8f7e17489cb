/*
 * Answers a page's location prompt from a dialog button: it grants the stored origin through the
 * callback the web view SDK handed to the chrome client.
 */
package app.browser.webview;

import android.content.DialogInterface;

import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;

class GeolocationConfirmListener implements DialogInterface.OnClickListener {
    final BrowserChromeClient chromeClient;
    final GeolocationPermissionsCallback callback;
    final String origin;

    GeolocationConfirmListener(BrowserChromeClient browserChromeClient, GeolocationPermissionsCallback callback, String origin) {
        this.chromeClient = browserChromeClient;
        this.callback = callback;
        this.origin = origin;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The second argument allows location for this origin, and the third asks the SDK to keep
        // the grant so the page is not prompted again.
        callback.invoke(origin, true, true);
    }
}
