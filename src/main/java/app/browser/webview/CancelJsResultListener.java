/*
 * Dialog button listener that answers a pending JavaScript dialog with cancel, so the page's
 * confirm or prompt call resolves as dismissed; the button index is ignored and a null result does
 * nothing.
 */
package app.browser.webview;

import android.content.DialogInterface;

import com.tencent.smtt.export.external.interfaces.JsResult;

class CancelJsResultListener implements DialogInterface.OnClickListener {
    final BrowserChromeClient chromeClient;
    final JsResult result;

    CancelJsResultListener(BrowserChromeClient webChromeClient, JsResult result) {
        this.chromeClient = webChromeClient;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (this.result != null) {
            this.result.cancel();
        }
    }
}
