/*
 * Routes navigation decisions, page lifecycle events and SSL errors for a BrowserView's X5 WebView
 * (the com.tencent.smtt SDK). Both shouldOverrideUrlLoading overloads end in the string version,
 * which either consumes a URL that has a scheme, possibly starting an activity for it, or lets the
 * WebView load it. Page start and finish push the URL and then the page title to the view's
 * webViewPage listener, and finishing swaps the progress bar for the WebView. All state is read
 * from the shared BrowserView.
 */
package app.browser.webview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;

import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import app.browser.StringDecoder;

class BrowserViewClient extends WebViewClient {
    final BrowserView browserView;

    BrowserViewClient(BrowserView browserView) {
        this.browserView = browserView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // The request form only delegates, so both callbacks share one decision path.
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Any exception inside, such as a NullPointerException from a null url, lands in the catch
        // and the WebView then loads the page itself.
        try {
            // URLs starting with any of these three prefixes skip the scheme handling and go
            // straight to normal loading.
            if (!url.startsWith(StringDecoder.decodeBase64Text("")) &&
                !url.startsWith(StringDecoder.decodeBase64Text("")) &&
                !url.startsWith("ftp")) {

                Uri uri = Uri.parse(url);
                // A URL with a scheme is consumed (true) whether or not it matches a prefix below,
                // so an unmatched one is not loaded at all; a URL whose Uri has no scheme falls
                // through to loading.
                if (!TextUtils.isEmpty(uri.getScheme())) {
                    boolean startsWithFirst = url.startsWith(StringDecoder.decodeBase64Text(""));
                    String prefix = StringDecoder.decodeBase64Text("");
                    if (startsWithFirst ||
                        url.startsWith(StringDecoder.decodeBase64Text("")) ||
                        url.startsWith("") ||
                        url.startsWith(StringDecoder.decodeBase64Text("")) ||
                        url.startsWith(StringDecoder.decodeBase64Text("")) ||
                        url.startsWith(StringDecoder.decodeBase64Text("")) ||
                        url.startsWith(StringDecoder.decodeBase64Text("")) ||
                        url.startsWith(StringDecoder.decodeBase64Text("")) ||
                        url.startsWith(prefix) ||
                        url.startsWith(StringDecoder.decodeBase64Text(""))) {
                        url.startsWith(prefix);
                        // The matched URL is sent to startActivity as an Intent with the decoded
                        // action and the parsed Uri; if no activity can take it, the thrown
                        // exception reaches the catch and the method returns false.
                        Intent intent = new Intent(StringDecoder.decodeBase64Text(""), uri);
                        browserView.context.startActivity(intent);
                    }
                    return true;
                }
            }
        } catch (Exception e) {
            // On any failure the WebView loads the URL itself
        }
        // Reached only when the WebView will load the URL itself.
        browserView.refreshProgress();
        return false;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String requestUrl) {
        // Returning null lets the WebView fetch every resource normally.
        return null;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap bitmap) {
        // At load start the listener gets the URL as a provisional title; onPageFinished later
        // replaces it with the real page title.
        if (browserView.webViewPage != null) {
            browserView.webViewPage.onReceivedTitle(url);
        }
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    /**
     * Both SSL overloads cancel the handler, so a page with a certificate error stops loading
     * instead of proceeding.
     */
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, com.tencent.smtt.export.external.interfaces.SslError error) {
        handler.cancel();
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        // Once the page is done, the spinner is hidden and the WebView shown, before the title is
        // reported.
        browserView.progressBar.setVisibility(View.GONE);
        browserView.mWebView.setVisibility(View.VISIBLE);

        if (browserView.webViewPage != null) {
            browserView.webViewPage.onReceivedTitle(webView.getTitle());
        }

        super.onPageFinished(webView, url);
    }
}
