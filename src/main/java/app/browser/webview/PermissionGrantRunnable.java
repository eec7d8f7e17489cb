/*
 * Runnable that passes a page's requested resources to the chrome client's requestPermissions and
 * then grants the page the full requested set, in that order.
 */
package app.browser.webview;

import com.tencent.smtt.export.external.interfaces.PermissionRequest;

class PermissionGrantRunnable implements Runnable {
    final BrowserChromeClient chromeClient;
    final PermissionRequest request;

    PermissionGrantRunnable(BrowserChromeClient webChromeClient, final PermissionRequest permissionRequest) {
        this.chromeClient = webChromeClient;
        this.request = permissionRequest;
    }

    @Override
    public void run() {
        this.chromeClient.requestPermissions(this.request.getResources());
        this.request.grant(this.request.getResources());
    }
}
