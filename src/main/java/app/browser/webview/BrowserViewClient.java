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
    public boolean shouldOverrideUrlLoading(WebView paramWebView, WebResourceRequest paramWebResourceRequest) {
        return shouldOverrideUrlLoading(paramWebView, paramWebResourceRequest.getUrl().toString());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString) {
        try {
            if (!paramString.startsWith(StringDecoder.decodeBase64Text("")) &&
                !paramString.startsWith(StringDecoder.decodeBase64Text("")) &&
                !paramString.startsWith("ftp")) {

                Uri uri = Uri.parse(paramString);
                if (!TextUtils.isEmpty(uri.getScheme())) {
                    boolean startsWithFirst = paramString.startsWith(StringDecoder.decodeBase64Text(""));
                    String prefix = StringDecoder.decodeBase64Text("");
                    if (startsWithFirst ||
                        paramString.startsWith(StringDecoder.decodeBase64Text("")) ||
                        paramString.startsWith("") ||
                        paramString.startsWith(StringDecoder.decodeBase64Text("")) ||
                        paramString.startsWith(StringDecoder.decodeBase64Text("")) ||
                        paramString.startsWith(StringDecoder.decodeBase64Text("")) ||
                        paramString.startsWith(StringDecoder.decodeBase64Text("")) ||
                        paramString.startsWith(StringDecoder.decodeBase64Text("")) ||
                        paramString.startsWith(prefix) ||
                        paramString.startsWith(StringDecoder.decodeBase64Text(""))) {
                        paramString.startsWith(prefix);
                        Intent intent = new Intent(StringDecoder.decodeBase64Text(""), uri);
                        browserView.context.startActivity(intent);
                    }
                    return true;
                }
            }
        } catch (Exception e) {
            // On any failure the WebView loads the URL itself
        }
        browserView.refreshProgress();
        return false;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String requestUrl) {
        return null;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap bitmap) {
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

    public void onReceivedSslError(WebView paramWebView, SslErrorHandler paramSslErrorHandler, SslError paramSslError) {
        paramSslErrorHandler.cancel();
    }

    @Override
    public void onReceivedSslError(WebView paramWebView, SslErrorHandler paramSslErrorHandler, com.tencent.smtt.export.external.interfaces.SslError paramSslError) {
        paramSslErrorHandler.cancel();
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        browserView.progressBar.setVisibility(View.GONE);
        browserView.mWebView.setVisibility(View.VISIBLE);

        if (browserView.webViewPage != null) {
            browserView.webViewPage.onReceivedTitle(webView.getTitle());
        }

        super.onPageFinished(webView, str);
    }
}
