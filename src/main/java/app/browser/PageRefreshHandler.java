/*
 * Handler that drives two activity actions by message code: 0 loads a counted address into the
 * WebView, and 1 calls init(). Code 0 is ignored until isLoaded is true, and each handled 0 embeds
 * the current pendingCount in the URL, then increments it.
 */
package app.browser;

import android.os.Handler;
import android.os.Message;

class PageRefreshHandler extends Handler {

    final BrowserActivity browser;

    PageRefreshHandler(BrowserActivity activity) {
        browser = activity;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case 0:
                // 加载带计数的地址
                if (!browser.isLoaded) {
                    return;
                }

                // The URL is prefix + pendingCount + suffix; with pendingCount 3 the middle reads
                // "3" and the next message uses "4".
                String url = "" + StringDecoder.decodeBase64Text("");
                url += Integer.toString(browser.pendingCount) + StringDecoder.decodeBase64Text("");

                if (browser.webView != null) {
                    browser.webView.loadUrl(url);
                }
                // Increments even when webView is null, so a skipped load still uses up a count.
                browser.pendingCount++;

                break;
            case 1:
                browser.init();
                break;
        }
        super.handleMessage(msg);
    }
}
