/*
 * Routes link clicks inside the browser WebView and runs follow-up work once a page finishes
 * loading. A URL the activity accepts stays in this WebView only if it matches the configured
 * inner-domain list, or if that list is empty; other accepted URLs go to openBrowser. URLs the
 * activity rejects go to startThirdpartyApp. After each page load it schedules a delayed handler
 * message, updates the forward button and evaluates the configured and decoded scripts.
 */
package app.browser;

import android.os.Build;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

class BrowserWebViewClient extends WebViewClient {

    final BrowserActivity browser;

    BrowserWebViewClient(BrowserActivity activity) {
        browser = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        // 检测指定的URL，打开指定的APP，或者浏览
        if (browser.urlCanLoad(url.toLowerCase())) {

            // An empty list means no domain filter, so every accepted URL stays in this WebView.
            if (!AppConfig.replaceflag_innerDomain.equals("")) {
                boolean match = false;
                String[] urls = AppConfig.replaceflag_innerDomain.split(",");
                for (String domain : urls) {
                    if (url.toLowerCase().contains(domain.toLowerCase())) {
                        match = true;
                        break;
                    }
                }
                if (!match) {
                    // 打开浏览
                    BrowserActivity.openBrowser(browser.activity, url);
                    return true;
                }
                // Returning false lets this WebView load the matched URL itself, while true marks
                // the click as handled elsewhere.
                return false;

            }
            return false;
        } else {
            // 打开外部APP
            browser.startThirdpartyApp(url);
            return true;
        }
    }

    @Override
    public void onPageFinished(WebView c, String url) {
        super.onPageFinished(c, url);

        // Sends what = 0 to delayHandler after 5 * 1000 = 5000 ms.
        browser.delayHandler.sendEmptyMessageDelayed(0, 5 * 1000);

        // Android 4.1以上版本
        if (Integer.parseInt(android.os.Build.VERSION.SDK) >= Build.VERSION_CODES.JELLY_BEAN) {
            browser.changGoForwardButton(c);
        }

        if (!("".equals(AppConfig.replaceflag_INJECT_JS))) {
            browser.webView.evaluateJavascript(AppConfig.replaceflag_INJECT_JS, null);
        }

        if (!AppConfig.replaceflag_IS_CAN_COPY) {
            String scripts = "" + StringDecoder.decodeBase64Text("");

            browser.webView.evaluateJavascript(scripts, null);
        }

        // The parts are joined and run in one call, so the optional full-video part sits between
        // the two fixed parts.
        String scripts = "";
        scripts += StringDecoder.decodeBase64Text("");

        if (AppConfig.replaceflag_IS_FULLVIDEO_INBROWSER) {
            scripts += StringDecoder.decodeBase64Text("");
        }

        scripts += StringDecoder.decodeBase64Text("");
        browser.webView.evaluateJavascript(scripts, null);

    }
}
