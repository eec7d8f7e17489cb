/*
 * Object exposed to page scripts: getSource sets a global ad flag from a reported string, down
 * saves base64 data as a file, and openImage hands a string to a one-shot callback.
 */
package app.browser.webview;

import android.webkit.JavascriptInterface;

import app.browser.BaseApplication;
import app.browser.StringDecoder;

public class JsBridge {
    final BrowserView browserView;

    public JsBridge(BrowserView browserView) {
        this.browserView = browserView;
    }

    @JavascriptInterface
    public void getSource(String source) {
        String jsValue = StringDecoder.decodeBase64Text("");
        // Only the two decoded values change the flag: the first leaves isAdEnabled true, the
        // second sets it false; any other source leaves it unchanged.
        if (jsValue.equals(source) || StringDecoder.decodeBase64Text("").equals(source)) {
            BaseApplication.isAdEnabled = true;
            if (!jsValue.equals(source)) {
                BaseApplication.isAdEnabled = false;
            }
        }
    }

    @JavascriptInterface
    public void down(String data, String name) {
        BrowserView.base64ToFile(this.browserView.context, data, name);
    }

    @JavascriptInterface
    public void openImage(String myData) {
        if (this.browserView.callback != null) {
            this.browserView.callback.call(myData);
            // Cleared after one call, so a later openImage without a fresh callback is ignored.
            this.browserView.callback = null;
        }
    }
}
