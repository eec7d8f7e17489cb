/*
 * WebView subclass used for the browser page. The XML constructor makes the view clickable,
 * installs WebViewTouchListener and posts LayoutMeasureRunnable, while the plain constructor does
 * none of this. setSetting must be called separately to configure JavaScript, storage, caching and
 * the X5 extension. setWebViewPage links the view to its activity.
 */
package app.browser.webview;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import app.browser.AppConfig;
import app.browser.BrowserActivity;
import app.browser.StringDecoder;

public class CustomWebView extends WebView {
    int topPadding;
    int contentHeight;
    View overlayLayout;
    float translationDistance;
    BrowserActivity webViewPage;

    public CustomWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        getView().setClickable(true);
        getView().setOnTouchListener(new WebViewTouchListener(this));
        // Posting defers the runnable to the UI thread's queue instead of running it inside the
        // constructor.
        post(new LayoutMeasureRunnable(this));
    }

    public void setWebViewPage(BrowserActivity page) {
        webViewPage = page;
    }

    public CustomWebView(Context context) {
        super(context);
    }

    public void setSetting() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(false);
        settings.setLoadWithOverviewMode(true);
        // The user agent is replaced only when the configured value is non-empty; otherwise the
        // engine's default stays.
        if (!"".equals(AppConfig.replaceflag_UserAgent)) {
            settings.setUserAgentString(AppConfig.replaceflag_UserAgent);
        }

        // Cache mode follows connectivity at the moment of this call. With a network, pages load
        // normally; without one, cached copies are used even if stale, and the network is tried
        // only when nothing is cached.
        if (app.browser.util.NetworkUtils.isNetworkConnected(getContext())) {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        settings.setAppCacheEnabled(true);
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        settings.setAppCachePath(getContext().getApplicationContext().getDir(StringDecoder.decodeBase64Text(""), Context.MODE_MULTI_PROCESS).getPath());
        settings.setDatabasePath(getContext().getDir(StringDecoder.decodeBase64Text(""), Context.MODE_MULTI_PROCESS).getPath());
        // Lets HTTPS pages load some insecure subresources, following the platform's compatibility
        // mode.
        settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        settings.setLoadsImagesAutomatically(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        // The extra tweaks below apply only when getX5WebViewExtension returns non-null.
        enableX5FullscreenFunc();
        IX5WebViewExtension ix5 = getX5WebViewExtension();
        if (ix5 != null) {
            ix5.setScrollBarFadingEnabled(false);
        }
    }

    private void enableX5FullscreenFunc() {
        // Without the extension nothing is sent; with it, a bundle of two boolean flags and one
        // integer is passed through invokeMiscMethod.
        if (getX5WebViewExtension() != null) {
            Bundle data = new Bundle();
            data.putBoolean(StringDecoder.decodeBase64Text(""), true);
            data.putBoolean(StringDecoder.decodeBase64Text(""), false);
            data.putInt(StringDecoder.decodeBase64Text(""), 1);
            getX5WebViewExtension().invokeMiscMethod(StringDecoder.decodeBase64Text(""), data);
        }
    }
}
