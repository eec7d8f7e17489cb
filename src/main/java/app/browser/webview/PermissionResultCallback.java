/*
 * Receives the outcome of the permission request started by BrowserChromeClient.requestPermissions
 * and shows a toast when it was denied.
 */
package app.browser.webview;

import app.browser.util.PermissionCallback;
import app.browser.util.ToastUtils;
import app.browser.StringDecoder;

class PermissionResultCallback implements PermissionCallback {
    final BrowserChromeClient chromeClient;

    PermissionResultCallback(BrowserChromeClient browserChromeClient) {
        this.chromeClient = browserChromeClient;
    }

    @Override
    public void CallBack(Object obj) {
        // The result must be a Boolean; a null or another type fails on the unboxing or the cast.
        if (!(Boolean)obj) {
            ToastUtils.showToast(chromeClient.browserView.context,StringDecoder.decodeBase64Text(""));
        }
    }
}
