/*
 * Button handler for a JavaScript alert dialog: confirming the JsResult lets the page script
 * waiting on the alert continue; a null result is skipped.
 */
package app.browser.webview;

import android.content.DialogInterface;

import com.tencent.smtt.export.external.interfaces.JsResult;

class AlertConfirmListener implements DialogInterface.OnClickListener {
    final BrowserChromeClient chromeClient;
    final JsResult result;

    AlertConfirmListener(BrowserChromeClient browserChromeClient, JsResult jsResult) {
        this.chromeClient = browserChromeClient;
        this.result = jsResult;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (result != null) {
            result.confirm();
        }
    }
}
